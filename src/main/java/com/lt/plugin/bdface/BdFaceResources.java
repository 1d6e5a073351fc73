/*
 * Holds the string-resource ids the face plugin uses as int constants in a nested StringIds class.
 * BdFace reads p_bdface_licenseid through activity.getString to obtain the SDK license id, and
 * passes plugin_bdface_camera to requestPermission along with the camera permission.
 */
package com.lt.plugin.bdface;

public final class BdFaceResources {

    /**
     * The first block carries the same numbers as the like-named fields of AppResources.StringIds,
     * so both classes name the same resources. A change to one side needs the matching change in
     * the other to keep them in step.
     */
    public final static class StringIds {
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
         * Each detect_ and liveness_ field holds a fixed id that nothing computes. The numbers do
         * not follow declaration order, so each must be checked against the packaged resources on
         * its own rather than assumed from its neighbour.
         */
        public static final int detect_face_in = 2131755081;
        public static final int detect_head_down = 2131755082;
        public static final int detect_head_left = 2131755083;
        public static final int detect_head_right = 2131755084;
        public static final int detect_head_up = 2131755085;
        public static final int detect_keep = 2131755086;
        public static final int detect_low_light = 2131755087;
        public static final int detect_no_face = 2131755088;
        public static final int detect_occ_face = 2131755089;
        public static final int detect_standard = 2131755090;
        public static final int detect_timeout = 2131755091;
        public static final int detect_zoom_in = 2131755092;
        public static final int detect_zoom_out = 2131755093;
        public static final int liveness_good = 2131755135;
        public static final int liveness_eye = 2131755132;
        public final static int liveness_eye_left = 2131755133;
        public final static int liveness_eye_right = 2131755134;
        public static final int liveness_head_down = 2131755136;
        public static final int liveness_head_left = 2131755137;
        public static final int liveness_head_left_right = 2131755138;
        public static final int liveness_head_right = 2131755139;
        public static final int liveness_head_up = 2131755140;
        public static final int liveness_mouth = 2131755141;

        /**
         * A blank final set in the static block rather than at the declaration, so it is not a
         * compile-time constant and is read from this class at run time. initSdk looks it up
         * before calling FaceSDKManager.initialize.
         */
        public static final int p_bdface_licenseid;

        public static final int plugin_cancel = 2131755183;
        public static final int plugin_go_setting = 2131755184;
        public static final int plugin_m_n = 2131755185;
        public final static int plugin_not_packaged = 2131755186;
        /**
         * Also set in the static block. It is the id that detect and liveness both pass to
         * requestPermission together with Manifest.permission.CAMERA.
         */
        public static final int plugin_bdface_camera;
        public static final int plugin_request_perm_setting = 2131755191;

        static {
            // Both assignments run once, when StringIds is first initialised, before any reader
            // can see the fields.
            p_bdface_licenseid = 2131755165;
            plugin_bdface_camera = 2131755182;
        }
    }
}
