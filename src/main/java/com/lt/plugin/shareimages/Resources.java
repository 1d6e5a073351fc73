/*
 * Maps readable names to fixed integer identifiers, grouped in the nested StringResources class so
 * code can refer to an entry by name instead of by a raw number. Most entries are compile-time
 * constants. Six plugin_shareimages entries are blank finals filled in by a static initializer,
 * and callers read both kinds the same way.
 */
package com.lt.plugin.shareimages;

public final class Resources {

    /**
     * Holds only static int fields, with no instances or methods. Nesting it as a static final
     * class lets callers write Resources.StringResources plus the entry name.
     */
    public static final class StringResources {
        /**
         * Each field with an initializer is a constant variable, so the Java compiler copies its
         * value into any class that reads it. Changing one of these values therefore also requires
         * recompiling those callers.
         */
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
        public static final int app_name = 2131755063;
        public static final int plugin_cancel = 2131755183;
        public static final int plugin_go_setting = 2131755184;
        public static final int plugin_m_n = 2131755185;
        public static final int plugin_not_packaged = 2131755186;
        public static final int plugin_request_perm_setting = 2131755191;
        /**
         * Declared final without a value, this field must be assigned exactly once in the static
         * block below or the class will not compile. Because it is not a constant variable,
         * callers read it at run time, and that read triggers initialization of StringResources.
         */
        public static final int plugin_shareimages_mn;
        public static final int plugin_shareimages_perm_no_rw;
        public static final int plugin_shareimages_share_to_dm;
        public static final int plugin_shareimages_share_to_tm;
        public static final int plugin_shareimages_text_copied;
        public static final int plugin_shareimages_wx_not_install;
        public static final int search_menu_title = 2131755209;
        public static final int status_bar_notification_info_overflow = 2131755228;

        static {
            // Runs once, when StringResources is first initialized, and assigns each of the six
            // blank finals declared above. Code outside the class therefore sees these values
            // rather than the default zero.
            plugin_shareimages_mn = 2131755192;
            plugin_shareimages_perm_no_rw = 2131755193;
            plugin_shareimages_share_to_dm = 2131755194;
            plugin_shareimages_share_to_tm = 2131755195;
            plugin_shareimages_text_copied = 2131755196;
            plugin_shareimages_wx_not_install = 2131755197;
        }
    }
}
