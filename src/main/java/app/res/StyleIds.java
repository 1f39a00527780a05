/*
 * Holds int ids: nine numeric literals and the ids of fourteen menu resources read from R.menu
 * when the class initialises; none is final, so any of them can be reassigned.
 */
package app.res;

import res.R;

public abstract class StyleIds
{
	/**
	 * The literals are distinct but not consecutive: styleLowerE is 2131689476 and styleLowerF is
	 * 2131689478, so no id is found by adding to another.
	 */
	public static int styleLowerA = 2131689472;
	public static int styleLowerB = 2131689473;
	public static int styleLowerC = 2131689474;
	public static int styleLowerD = 2131689475;
	public static int styleLowerE = 2131689476;
	public static int styleLowerF = 2131689478;
	public static int styleLowerG = 2131689479;
	public static int styleLowerH = 2131689481;
	public static int styleLowerI = 2131689482;
	/**
	 * Menus the toolbars and popups inflate under these names, each the menu of the same name in
	 * snake case under res/menu, like the fields above.
	 */
	public static int accountSettingsMenu = R.menu.account_settings_menu;
	public static int deviceDetailsMenu = R.menu.device_details_menu;
	public static int dhcpManualInput = R.menu.dhcp_manual_input;
	public static int internet_settings_menu = R.menu.internet_settings_menu;
	/**
	 * lanSettingsToolbar, like every field from accountSettingsMenu on, is a menu id, not a
	 * toolbar layout.
	 */
	public static int lanSettingsToolbar = R.menu.lan_settings_toolbar;
	public static int portForwardingRuleMenu = R.menu.port_forwarding_rule_menu;
	public static int saveMenu = R.menu.save_menu;
	public static int screentime_rule_menu = R.menu.screentime_rule_menu;
	public static int selectionActionModeMenu = R.menu.selection_action_mode_menu;
	public static int selectionToolbarMenu = R.menu.selection_toolbar_menu;
	public static int settings_menu = R.menu.settings_menu;
	public static int signUpLandingMenu = R.menu.sign_up_landing_menu;
	public static int toolbarMenu = R.menu.toolbar_menu;
	public static int wan_popup_menu = R.menu.wan_popup_menu;
}
