/*
 * Holds int ids as static fields for code to read by name: the letter fields are fixed numeric
 * literals, and the fields from appBarList on copy ids from the generated R.layout class. Nothing
 * is computed, and each field is set once when the class initialises. None is final, though, so
 * any code can reassign one, and every later read sees the new value.
 */
package app.res;

import res.R;

/**
 * Being abstract, the class can't be created with new, and it has no instance members, so every
 * use goes through the class name.
 */
public abstract class StringIds
{
	/**
	 * Capital letters A to X each have a plain field and a partner ending in 0, and the two are
	 * far apart in value: stringA is 2131558486 while stringA0 is 2131558629.
	 */
	public static int stringA = 2131558486;
	public static int stringA0 = 2131558629;
	public static int stringB = 2131558487;
	public static int stringB0 = 2131558630;
	public static int stringC = 2131558488;
	/**
	 * stringC0 is 2131558632 although stringB0 is 2131558630, so the 0 run skips a value too.
	 */
	public static int stringC0 = 2131558632;
	public static int stringD = 2131558489;
	public static int stringD0 = 2131558633;
	/**
	 * No two literal fields share a value, since they fall in four disjoint runs: lowercase
	 * 2131558428 to 2131558485, capital 2131558486 to 2131558512, lowercase-0 2131558513 to
	 * 2131558628 and capital-0 2131558629 to 2131558653.
	 */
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
	/**
	 * Values within a run skip numbers, so one id can't be derived from a neighbour: stringK plus
	 * one is 2131558497, which no field holds, and stringL is 2131558498.
	 */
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
	 * stringY and stringZ have no partner ending in 0.
	 */
	public static int stringY = 2131558511;
	public static int stringZ = 2131558512;
	/**
	 * Lowercase a to z all come in pairs. Since the fields aren't final they are not constant
	 * expressions, so Java won't accept them as switch case labels or annotation values.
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
	/**
	 * stringLowerZ0 is 2131558628, one below stringA0, so the lowercase-0 and capital-0 runs meet
	 * without overlapping.
	 */
	public static int stringLowerZ0 = 2131558628;
	/**
	 * Layouts the code inflates under these names (bindings, adapters, custom views). Each is
	 * the layout of the same name in snake case under res/layout, so they are layout ids, like the
	 * fields above.
	 */
	public static int appBarList = R.layout.app_bar_list;
	/**
	 * Unlike the literals above, these take their values from R.layout at class initialisation, so
	 * they track whatever ids the resource build assigns.
	 */
	public static int appBarScreen = R.layout.app_bar_screen;
	public static int appCodeLayout = R.layout.app_code_layout;
	public static int badge_card = R.layout.badge_card;
	public static int billingHeaderLayout = R.layout.billing_header_layout;
	public static int button_toolbar = R.layout.button_toolbar;
	public static int cardItem = R.layout.card_item;
	/**
	 * cell and cell_form, and flexibleCellLayout, flexibleCellPairLayout and flexibleCells, are
	 * each separate layouts.
	 */
	public static int cell = R.layout.cell;
	public static int cell_form = R.layout.cell_form;
	public static int checkableRow = R.layout.checkable_row;
	public static int coordinatorList = R.layout.coordinator_list;
	public static int dayFrequencyView = R.layout.day_frequency_view;
	public static int deviceDetails = R.layout.device_details;
	public static int deviceDetailsAppBar = R.layout.device_details_app_bar;
	public static int deviceItem = R.layout.device_item;
	public static int deviceOrb = R.layout.device_orb;
	public static int deviceOrbSummary = R.layout.device_orb_summary;
	public static int deviceOrbView = R.layout.device_orb_view;
	public static int dnsSettingsWidget = R.layout.dns_settings_widget;
	public static int editableAppBar = R.layout.editable_app_bar;
	public static int editorScreen = R.layout.editor_screen;
	public static int fabList = R.layout.fab_list;
	public static int fabRecycler = R.layout.fab_recycler;
	public static int flexibleCellLayout = R.layout.flexible_cell_layout;
	public static int flexibleCellPairLayout = R.layout.flexible_cell_pair_layout;
	public static int flexibleCells = R.layout.flexible_cells;
	public static int form = R.layout.form;
	/**
	 * frame and frameLayout are separate layouts, as are text, textOnly and textViewLayout further
	 * down.
	 */
	public static int frame = R.layout.frame;
	public static int frameLayout = R.layout.frame_layout;
	public static int graphViewLayout = R.layout.graph_view_layout;
	public static int imageTextItemLayout = R.layout.image_text_item_layout;
	public static int list_with_panel = R.layout.list_with_panel;
	public static int listContent = R.layout.list_content;
	/**
	 * loadMoreServicesItem is a layout id, while the count text for the same row is a plurals id
	 * held in ColorIds, so the two are not interchangeable.
	 */
	public static int loadMoreServicesItem = R.layout.load_more_services_item;
	public static int loginForm = R.layout.login_form;
	/**
	 * main_screen points at main_screen_coordinator, not at a layout named main_screen.
	 */
	public static int main_screen = R.layout.main_screen_coordinator;
	public static int name_form = R.layout.name_form;
	public static int networkSettingsLayout = R.layout.network_settings_layout;
	public static int pinCodeLayout = R.layout.pin_code_layout;
	public static int portForwardingManualInputItem = R.layout.port_forwarding_manual_input_item;
	public static int radio_option = R.layout.radio_option;
	/**
	 * recycler_toolbar and recyclerToolbar name two different layouts, recycler_toolbar and
	 * recycler_toolbar_coordinator, so choose by the field, not by the spelling style.
	 */
	public static int recycler_toolbar = R.layout.recycler_toolbar;
	public static int recyclerAppBar = R.layout.recycler_app_bar;
	public static int recyclerListLayout = R.layout.recycler_list_layout;
	public static int recyclerScreen = R.layout.recycler_screen;
	public static int recyclerToolbar = R.layout.recycler_toolbar_coordinator;
	public static int scrollFormLayout = R.layout.scroll_form_layout;
	public static int serviceHeader = R.layout.service_header;
	public static int settingsForm = R.layout.settings_form;
	public static int settingsLayout = R.layout.settings_layout;
	public static int shimmerList = R.layout.shimmer_list;
	public static int singleInputLayout = R.layout.single_input_layout;
	public static int spacerLayout = R.layout.spacer_layout;
	public static int switch_row = R.layout.switch_row;
	public static int tabPagerLayout = R.layout.tab_pager_layout;
	public static int text = R.layout.text;
	public static int text_pair = R.layout.text_pair;
	public static int textImageTextLayout = R.layout.text_image_text_layout;
	public static int textInputFormLayout = R.layout.text_input_form_layout;
	public static int textOnly = R.layout.text_only;
	public static int textViewLayout = R.layout.text_view_layout;
	/**
	 * threeTextLayout and tripleText reference different layouts, as do two_text and text_pair.
	 */
	public static int threeTextLayout = R.layout.three_text_layout;
	public static int toggable_network_cell = R.layout.toggable_network_cell;
	public static int toolbarAppBarLayout = R.layout.toolbar_app_bar_layout;
	/**
	 * toolbarAppBarLayout, toolbarFormLayout and toolbarLayout each map to a separate layout,
	 * distinct from button_toolbar and recycler_toolbar above.
	 */
	public static int toolbarFormLayout = R.layout.toolbar_form_layout;
	public static int toolbarLayout = R.layout.toolbar_layout;
	public static int tripleText = R.layout.triple_text;
	public static int two_text = R.layout.two_text;
	public static int twoTextTwoImageLayout = R.layout.two_text_two_image_layout;
	public static int view_internet_speedometer = R.layout.view_internet_speedometer;
	public static int wanSettingsWidget = R.layout.wan_settings_widget;
	/**
	 * word_generator_fragment and wordGeneratorView point at two different layouts,
	 * word_generator_fragment and word_generator_view.
	 */
	public static int word_generator_fragment = R.layout.word_generator_fragment;
	public static int wordGeneratorView = R.layout.word_generator_view;
}
