/*
 * Groups string-resource identifiers as int constants in the nested StringIds class, which has no
 * instances and no methods. PluginManager.invoke hands StringIds.plugin_m_n to
 * PluginUtils.showError whenever a gated action prefix fails its permission check.
 */
package com.lt.plugin;

public final class AppResources {

    /**
     * Every value is a literal number that nothing computes. It must equal the identifier of the
     * packaged string resource for a lookup to return the intended text.
     */
    public static final class StringIds {
        public static final int abc_action_bar_home_description = 2131755012;
        public static final int abc_action_bar_up_description = 2131755013;
        public static final int abc_action_menu_overflow_description = 2131755014;
        public static final int abc_action_mode_done = 2131755015;
        public static final int abc_activity_chooser_view_see_all = 2131755016;
        public static final int abc_activitychooserview_choose_application = 2131755017;
        public static final int abc_capital_off = 2131755018;
        public static final int abc_capital_on = 2131755019;
        public static final int abc_font_family_body_1_material = 2131755020;
        public static final int abc_font_family_body_2_material = 2131755021;
        public static final int abc_font_family_button_material = 2131755022;
        public static final int abc_font_family_caption_material = 2131755023;
        public static final int abc_font_family_display_1_material = 2131755024;
        public static final int abc_font_family_display_2_material = 2131755025;
        public static final int abc_font_family_display_3_material = 2131755026;
        public static final int abc_font_family_display_4_material = 2131755027;
        public static final int abc_font_family_headline_material = 2131755028;
        public static final int abc_font_family_menu_material = 2131755029;
        public static final int abc_font_family_subhead_material = 2131755030;
        public static final int abc_font_family_title_material = 2131755031;
        public static final int abc_search_hint = 2131755032;
        public static final int abc_searchview_description_clear = 2131755033;
        public static final int abc_searchview_description_query = 2131755034;
        public static final int abc_searchview_description_search = 2131755035;
        public static final int abc_searchview_description_submit = 2131755036;
        public static final int abc_searchview_description_voice = 2131755037;
        public static final int abc_shareactionprovider_share_with = 2131755038;
        public static final int abc_shareactionprovider_share_with_application = 2131755039;
        public static final int abc_toolbar_collapse_description = 2131755040;
        public static final int search_menu_title = 2131755209;
        public static final int status_bar_notification_info_overflow = 2131755228;
        public static final int app_name = 2131755063;

        /**
         * These five are blank finals assigned in the static block below, so unlike the fields
         * above they are not compile-time constants. Other classes read them from this class at
         * run time instead of having the number copied in, and they cannot be used as switch case
         * labels.
         */
        public static final int plugin_cancel;
        public static final int plugin_go_setting;
        public static final int plugin_m_n;
        public final static int plugin_not_packaged;
        public static final int plugin_request_perm_setting;

        static {
            // plugin_m_n is the message id PluginManager.invoke shows for a failed permission
            // check. BdFaceResources.StringIds repeats these same five numbers as inline
            // constants.
            plugin_cancel = 2131755183;
            plugin_go_setting = 2131755184;
            plugin_m_n = 2131755185;
            plugin_not_packaged = 2131755186;
            plugin_request_perm_setting = 2131755191;
        }
    }
}
