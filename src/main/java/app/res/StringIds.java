package app.res;

/**
 * Holds integer ids for strings. The class is abstract and never instantiated, and all its state
 * is these static fields.
 */
public abstract class StringIds
{
	/**
	 * These fields are not final, so they are not compile-time constants. Switch case labels
	 * cannot use them, and an assignment anywhere changes the value every later reader gets.
	 */
	public static int stringA = 2131558486;
	public static int stringA0 = 2131558629;
	public static int stringB = 2131558487;
	public static int stringB0 = 2131558630;
	public static int stringC = 2131558488;
	public static int stringC0 = 2131558632;
	public static int stringD = 2131558489;
	public static int stringD0 = 2131558633;
	public static int stringE = 2131558490;
	public static int stringE0 = 2131558634;
	public static int stringF = 2131558491;
	public static int stringF0 = 2131558635;
	public static int stringG = 2131558492;
	public static int stringG0 = 2131558636;
	public static int stringH = 2131558493;
	public static int stringH0 = 2131558637;
	public static int stringI = 2131558494;
	public static int stringI0 = 2131558638;
	public static int stringJ = 2131558495;
	public static int stringJ0 = 2131558639;
	public static int stringK = 2131558496;
	public static int stringK0 = 2131558640;
	public static int stringL = 2131558498;
	public static int stringL0 = 2131558641;
	public static int stringM = 2131558499;
	public static int stringM0 = 2131558642;
	public static int stringN = 2131558500;
	public static int stringN0 = 2131558643;
	public static int stringO = 2131558501;
	public static int stringO0 = 2131558644;
	public static int stringP = 2131558502;
	public static int stringP0 = 2131558645;
	public static int stringQ = 2131558503;
	public static int stringQ0 = 2131558646;
	public static int stringR = 2131558504;
	public static int stringR0 = 2131558647;
	public static int stringS = 2131558505;
	public static int stringS0 = 2131558648;
	public static int stringT = 2131558506;
	public static int stringT0 = 2131558649;
	public static int stringU = 2131558507;
	public static int stringU0 = 2131558650;
	public static int stringV = 2131558508;
	public static int stringV0 = 2131558651;
	public static int stringW = 2131558509;
	public static int stringW0 = 2131558652;
	public static int stringX = 2131558510;
	public static int stringX0 = 2131558653;
	/**
	 * The Y and Z entries have no numbered variant, unlike the letters before them. Code that
	 * builds a name from a letter plus a digit must not expect a match here.
	 */
	public static int stringY = 2131558511;
	public static int stringZ = 2131558512;
	/**
	 * The lower-case group pairs each letter with a single numbered variant, like the upper-case
	 * group above. The numeric gaps between neighbours are not regular, so never derive one id
	 * from another by arithmetic.
	 */
	public static int stringLowerA = 2131558428;
	public static int stringLowerA0 = 2131558513;
	public static int stringLowerB = 2131558429;
	public static int stringLowerB0 = 2131558517;
	public static int stringLowerC = 2131558430;
	public static int stringLowerC0 = 2131558518;
	public static int stringLowerD = 2131558432;
	public static int stringLowerD0 = 2131558519;
	public static int stringLowerE = 2131558462;
	public static int stringLowerE0 = 2131558520;
	public static int stringLowerF = 2131558464;
	public static int stringLowerF0 = 2131558521;
	public static int stringLowerG = 2131558465;
	public static int stringLowerG0 = 2131558522;
	public static int stringLowerH = 2131558466;
	public static int stringLowerH0 = 2131558523;
	public static int stringLowerI = 2131558467;
	public static int stringLowerI0 = 2131558524;
	public static int stringLowerJ = 2131558468;
	public static int stringLowerJ0 = 2131558526;
	public static int stringLowerK = 2131558469;
	public static int stringLowerK0 = 2131558528;
	public static int stringLowerL = 2131558470;
	public static int stringLowerL0 = 2131558529;
	public static int stringLowerM = 2131558471;
	public static int stringLowerM0 = 2131558530;
	public static int stringLowerN = 2131558472;
	public static int stringLowerN0 = 2131558531;
	public static int stringLowerO = 2131558473;
	public static int stringLowerO0 = 2131558533;
	public static int stringLowerP = 2131558475;
	public static int stringLowerP0 = 2131558534;
	public static int stringLowerQ = 2131558476;
	public static int stringLowerQ0 = 2131558536;
	public static int stringLowerR = 2131558477;
	public static int stringLowerR0 = 2131558537;
	public static int stringLowerS = 2131558478;
	public static int stringLowerS0 = 2131558538;
	public static int stringLowerT = 2131558479;
	public static int stringLowerT0 = 2131558539;
	public static int stringLowerU = 2131558480;
	public static int stringLowerU0 = 2131558540;
	public static int stringLowerV = 2131558481;
	public static int stringLowerV0 = 2131558541;
	public static int stringLowerW = 2131558482;
	public static int stringLowerW0 = 2131558543;
	public static int stringLowerX = 2131558483;
	public static int stringLowerX0 = 2131558544;
	public static int stringLowerY = 2131558484;
	public static int stringLowerY0 = 2131558545;
	public static int stringLowerZ = 2131558485;
	public static int stringLowerZ0 = 2131558628;
}
