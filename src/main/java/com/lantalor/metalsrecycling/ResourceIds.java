/*
 * Declares int constants grouped into nested holder classes, one class per kind of identifier,
 * with no methods and no state other than the Styleable arrays; callers read a value as
 * ResourceIds.Group.name. Each of the eleven scalar groups occupies its own numeric block, and the
 * blocks start exactly 65536 apart: Attr at 2130771968, then Drawable2, Mipmap, Layout, Anim,
 * Color2, Dimen, StringRes, Style and IntegerRes, and finally Id at 2131427328. No block reaches
 * the start of the next, so a value from one group never equals a value from another. Styleable
 * links back to Attr, because its int[] tables hold Attr values and its plain int fields are
 * positions in those tables. Every int field is a compile-time constant that the Java compiler
 * copies into each class that reads it, so an edited value reaches a caller only once that caller
 * is recompiled.
 */
package com.lantalor.metalsrecycling;

/**
 * Serves only as a namespace for the nested groups. The same simple name can appear in several
 * groups with different numbers, so the group qualifier decides the value: about is 2131230802 in
 * StringRes but 2130837504 in Drawable2, and zhifubao is 2131231043 in StringRes but 2130837794 in
 * Drawable2.
 */
public final class ResourceIds {

    /**
     * Holds 324 entries that fill 2131230720 to 2131231043 with no gap, listed in the character
     * order of their names rather than by value. The numbers form three runs: umeng_ names take
     * 2131230720 to 2131230765, btg_ names take 2131230766 to 2131230801, and every other name
     * takes 2131230802 onward in listing order. A membership test for this group therefore has to
     * span the whole range, because the first listed entry, about, is not the smallest value.
     */
    public static final class StringRes {
        /**
         * Opens the third run at 2131230802. Each later name without a btg_ or umeng_ prefix takes
         * the next integer in listing order, so acces_title is 2131230803, and bt_register, the
         * 32nd such name, is 2131230802 + 31 = 2131230833.
         */
        public static final int about = 2131230802;
        public static final int acces_title = 2131230803;
        public static final int accessories_delivery_address = 2131230804;
        public static final int accessories_details = 2131230805;
        public static final int accessories_distribution_ways = 2131230806;
        public static final int accessories_effective_data = 2131230807;
        public static final int accessories_list = 2131230808;
        public static final int accessories_number = 2131230809;
        public static final int accessories_photo_upload = 2131230810;
        public static final int accessories_price = 2131230811;
        public static final int accessories_release = 2131230812;
        public static final int accessories_remark = 2131230813;
        public static final int accessories_title = 2131230814;
        public static final int accessorise_car = 2131230815;
        public static final int add_shop_car_error = 2131230816;
        public static final int add_shop_car_success = 2131230817;
        public static final int address_add = 2131230818;
        public static final int address_detail = 2131230819;
        public static final int address_people = 2131230820;
        public static final int address_phone = 2131230821;
        public static final int address_prove = 2131230822;
        public static final int address_shouhu = 2131230823;
        public static final int app_name = 2131230824;
        public static final int apply_car = 2131230825;
        public static final int auth_cancel = 2131230826;
        public static final int auth_deny = 2131230827;
        public static final int auth_failure = 2131230828;
        public static final int auth_success = 2131230829;
        public static final int bank = 2131230830;
        public static final int bank_number = 2131230831;
        public static final int bt_logo = 2131230832;
        public static final int bt_register = 2131230833;
        /**
         * The btg_ names sort between bt_register and btn_login because the underscore (code 95)
         * precedes g (103) and g precedes n. Their values, 2131230766 to 2131230801, still sit
         * below about's 2131230802, so entries that are neighbours in the listing are not
         * neighbours in value.
         */
        public static final int btg_global_cancel = 2131230766;
        public static final int btg_global_confirm = 2131230767;
        public static final int btg_global_error = 2131230768;
        public static final int btg_global_got_it = 2131230769;
        /**
         * The four guide_sub entries are consecutive, so the digit suffix equals the offset from
         * the first one: btg_guide_sub_k is 2131230770 + k, for example sub_3 is 2131230773. This
         * holds only while the suffix is a single digit.
         */
        public static final int btg_guide_sub_0 = 2131230770;
        public static final int btg_guide_sub_1 = 2131230771;
        public static final int btg_guide_sub_2 = 2131230772;
        public static final int btg_guide_sub_3 = 2131230773;
        public static final int btg_login_captcha = 2131230774;
        public static final int btg_login_captcha_needed = 2131230775;
        public static final int btg_login_do = 2131230776;
        public static final int btg_login_failed = 2131230777;
        public static final int btg_login_password = 2131230778;
        public static final int btg_login_password_empty = 2131230779;
        public static final int btg_login_progress = 2131230780;
        public static final int btg_login_succeed = 2131230781;
        public static final int btg_login_username = 2131230782;
        public static final int btg_login_username_empty = 2131230783;
        public static final int btg_logout_confirm = 2131230784;
        public static final int btg_logout_do = 2131230785;
        public static final int btg_logout_my_issue = 2131230786;
        public static final int btg_logout_title = 2131230787;
        public static final int btg_quick_signin_del = 2131230788;
        public static final int btg_quick_signin_desc = 2131230789;
        public static final int btg_quick_signin_title = 2131230790;
        public static final int btg_report_discard_alert = 2131230791;
        public static final int btg_report_start = 2131230792;
        public static final int btg_report_tag_bug = 2131230793;
        public static final int btg_report_tag_hint = 2131230794;
        public static final int btg_report_tag_improve = 2131230795;
        public static final int btg_restart_log_title = 2131230796;
        public static final int btg_tag_menu_delete = 2131230797;
        public static final int btg_tag_menu_edit = 2131230798;
        public static final int btg_tag_menu_info = 2131230799;
        public static final int btg_tag_num_max = 2131230800;
        public static final int btg_tag_num_min = 2131230801;
        /**
         * Resumes the main run one above bt_register, 2131230833 + 1 = 2131230834, past the 36
         * btg_ values that were numbered below about.
         */
        public static final int btn_login = 2131230834;
        public static final int btn_password = 2131230835;
        public static final int business_license = 2131230836;
        /**
         * cancel (2131230837) and cancle (2131230838) are two separate constants with different
         * values. Code that names one gets that number and never the other.
         */
        public static final int cancel = 2131230837;
        public static final int cancle = 2131230838;
        public static final int car_accident = 2131230839;
        public static final int car_brand_number = 2131230840;
        public static final int car_number = 2131230841;
        public static final int car_owner_contact = 2131230842;
        public static final int car_owner_tel = 2131230843;
        public static final int car_photho = 2131230844;
        public static final int car_type = 2131230845;
        public static final int car_type_number = 2131230846;
        public static final int city_title = 2131230847;
        public static final int commit = 2131230848;
        public static final int common_loading = 2131230849;
        public static final int common_negative = 2131230850;
        public static final int common_positive = 2131230851;
        public static final int common_register = 2131230852;
        public static final int company_name = 2131230853;
        public static final int company_synopsis = 2131230854;
        public static final int complete = 2131230855;
        public static final int contact_address = 2131230856;
        public static final int contact_way = 2131230857;
        public static final int describe = 2131230858;
        public static final int dialog_tiotle = 2131230859;
        public static final int edit_mobile_tel = 2131230860;
        /**
         * These similar names are distinct entries numbered by spelling: edit_new_passw is
         * 2131230861, edit_new_paw 2131230862, edit_new_paw_config 2131230863 and
         * edit_next_new_passw 2131230864. Changing which name a caller uses changes the value it
         * passes.
         */
        public static final int edit_new_passw = 2131230861;
        public static final int edit_new_paw = 2131230862;
        public static final int edit_new_paw_config = 2131230863;
        public static final int edit_next_new_passw = 2131230864;
        public static final int edit_old_paw = 2131230865;
        public static final int edit_pass = 2131230866;
        public static final int enter_gallery = 2131230867;
        public static final int estimate_price = 2131230868;
        public static final int factory_certification = 2131230869;
        public static final int factory_coll_error = 2131230870;
        public static final int factory_coll_success = 2131230871;
        public static final int factory_no = 2131230872;
        public static final int factory_qualifications = 2131230873;
        public static final int factory_qualifications_address = 2131230874;
        public static final int factory_qualifications_address_local = 2131230875;
        public static final int factory_qualifications_address_other = 2131230876;
        public static final int factory_qualifications_sreen = 2131230877;
        public static final int factory_qualifications_sreen_no = 2131230878;
        public static final int factory_qualifications_sreen_yes = 2131230879;
        public static final int factory_sear_hint = 2131230880;
        public static final int factory_yes = 2131230881;
        public static final int fatory_remark = 2131230882;
        public static final int feack_commit = 2131230883;
        public static final int feack_hiht = 2131230884;
        public static final int forget_passward = 2131230885;
        public static final int good_address = 2131230886;
        /**
         * home_Waste comes before home_acces because uppercase W (code 87) sorts ahead of
         * lowercase a (97), and the values follow the same order: 2131230887 then 2131230888.
         */
        public static final int home_Waste = 2131230887;
        public static final int home_acces = 2131230888;
        public static final int home_access = 2131230889;
        public static final int home_binues = 2131230890;
        public static final int home_buygoods = 2131230891;
        public static final int home_clear = 2131230892;
        public static final int home_goods = 2131230893;
        public static final int home_goods_detail = 2131230894;
        public static final int home_hositor = 2131230895;
        public static final int home_more = 2131230896;
        public static final int home_news_buy = 2131230897;
        /**
         * The number words are ordered by spelling, not by meaning: home_one is 2131230898,
         * home_three 2131230902 and home_two 2131230903. Subtracting values here yields no 1, 2, 3
         * sequence.
         */
        public static final int home_one = 2131230898;
        public static final int home_sear_hint = 2131230899;
        public static final int home_search = 2131230900;
        public static final int home_shreddplant = 2131230901;
        public static final int home_three = 2131230902;
        public static final int home_two = 2131230903;
        public static final int icon_loading_failure = 2131230904;
        public static final int loadding_car = 2131230905;
        public static final int logo_next = 2131230906;
        public static final int logo_number = 2131230907;
        public static final int logo_passw = 2131230908;
        public static final int logo_verification = 2131230909;
        public static final int mailbox = 2131230910;
        public static final int member_info = 2131230911;
        public static final int member_manage = 2131230912;
        public static final int merchan = 2131230913;
        public static final int merchant_certification = 2131230914;
        public static final int merchant_distribution = 2131230915;
        public static final int mine_collection = 2131230916;
        public static final int mine_collection_title = 2131230917;
        public static final int mine_help = 2131230918;
        public static final int mine_login = 2131230919;
        public static final int mine_manager = 2131230920;
        public static final int mine_manager_title = 2131230921;
        public static final int mine_member = 2131230922;
        public static final int mine_merchant = 2131230923;
        public static final int mine_order = 2131230924;
        public static final int mine_personal_manage = 2131230925;
        public static final int mine_release = 2131230926;
        public static final int mine_release_title = 2131230927;
        public static final int mine_shop_cart = 2131230928;
        public static final int mine_system = 2131230929;
        public static final int mine_system_title = 2131230930;
        public static final int my_manage = 2131230931;
        /**
         * my_order and its five suffixed forms run 2131230932 to 2131230937 in alphabetical order
         * (all, delivery, obligations, over, receipt). Their values reflect only spelling and
         * imply no other sequence.
         */
        public static final int my_order = 2131230932;
        public static final int my_order_all = 2131230933;
        public static final int my_order_delivery = 2131230934;
        public static final int my_order_obligations = 2131230935;
        public static final int my_order_over = 2131230936;
        public static final int my_order_receipt = 2131230937;
        public static final int name = 2131230938;
        public static final int no_data = 2131230939;
        public static final int no_download_icon = 2131230940;
        public static final int no_icon = 2131230941;
        public static final int no_network = 2131230942;
        public static final int no_read_icon = 2131230943;
        public static final int ok = 2131230944;
        public static final int old_for_new = 2131230945;
        public static final int one_month = 2131230946;
        public static final int one_week = 2131230947;
        public static final int onlinemsg = 2131230948;
        public static final int open_camera = 2131230949;
        public static final int opinion_feedback = 2131230950;
        public static final int optional = 2131230951;
        public static final int order_check = 2131230952;
        public static final int order_detail = 2131230953;
        public static final int order_hint = 2131230954;
        public static final int order_loadding = 2131230955;
        public static final int order_money = 2131230956;
        public static final int order_now_play = 2131230957;
        public static final int order_number = 2131230958;
        public static final int order_pay = 2131230959;
        public static final int order_play_monery = 2131230960;
        public static final int order_play_sucess = 2131230961;
        public static final int order_weixin = 2131230962;
        public static final int order_zhifubao = 2131230963;
        public static final int out_of_memory = 2131230964;
        public static final int passw_difference = 2131230965;
        public static final int passw_not_null = 2131230966;
        public static final int payment_manage = 2131230967;
        public static final int photho = 2131230968;
        public static final int pick_up = 2131230969;
        public static final int play_detail = 2131230970;
        public static final int play_zhifuabo = 2131230971;
        public static final int playt_ok = 2131230972;
        public static final int playt_weixin = 2131230973;
        public static final int private_car = 2131230974;
        /**
         * The nine pull_to_refresh entries run 2131230975 to 2131230983 as three triples: footer
         * (975 to 977), from_bottom (978 to 980), and the unprefixed labels (981 to 983). Within
         * each triple the order is pull, refreshing, release, which is also their alphabetical
         * order.
         */
        public static final int pull_to_refresh_footer_pull_label = 2131230975;
        public static final int pull_to_refresh_footer_refreshing_label = 2131230976;
        public static final int pull_to_refresh_footer_release_label = 2131230977;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131230978;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230979;
        public static final int pull_to_refresh_from_bottom_release_label = 2131230980;
        public static final int pull_to_refresh_pull_label = 2131230981;
        public static final int pull_to_refresh_refreshing_label = 2131230982;
        public static final int pull_to_refresh_release_label = 2131230983;
        public static final int quick_bind = 2131230984;
        public static final int quick_register = 2131230985;
        public static final int recovery_time = 2131230986;
        public static final int register_card = 2131230987;
        public static final int register_name = 2131230988;
        public static final int register_send = 2131230989;
        public static final int resister_company_complete = 2131230990;
        public static final int resister_company_name = 2131230991;
        public static final int resister_company_name_address = 2131230992;
        public static final int resister_confirm_pass = 2131230993;
        public static final int save_loading = 2131230994;
        public static final int save_success = 2131230995;
        public static final int scap_car_brand = 2131230996;
        public static final int scap_car_number = 2131230997;
        public static final int scap_car_weight = 2131230998;
        public static final int scar_brand = 2131230999;
        public static final int seach_goods = 2131231000;
        public static final int select_brand = 2131231001;
        public static final int select_brand_info = 2131231002;
        public static final int sell_price = 2131231003;
        public static final int sell_title = 2131231004;
        public static final int send_data = 2131231005;
        public static final int settlement_ways = 2131231006;
        /**
         * The six smoothlistview entries are consecutive from 2131231007 to 2131231012, footer
         * pair first and then the four header entries, all in spelling order.
         */
        public static final int smoothlistview_footer_hint_normal = 2131231007;
        public static final int smoothlistview_footer_hint_ready = 2131231008;
        public static final int smoothlistview_header_hint_loading = 2131231009;
        public static final int smoothlistview_header_hint_normal = 2131231010;
        public static final int smoothlistview_header_hint_ready = 2131231011;
        public static final int smoothlistview_header_last_time = 2131231012;
        public static final int stock_number = 2131231013;
        public static final int sup_address = 2131231014;
        public static final int sup_bug_count = 2131231015;
        public static final int sup_buy = 2131231016;
        public static final int sup_collection = 2131231017;
        public static final int sup_costants = 2131231018;
        public static final int sup_detail = 2131231019;
        public static final int sup_distribution = 2131231020;
        public static final int sup_qty = 2131231021;
        public static final int sup_resoures = 2131231022;
        public static final int sup_screen = 2131231023;
        public static final int sup_settle = 2131231024;
        public static final int sup_shop = 2131231025;
        public static final int sup_sort = 2131231026;
        public static final int sup_title = 2131231027;
        public static final int svae_erro = 2131231028;
        public static final int sysout_setting = 2131231029;
        public static final int system_about = 2131231030;
        public static final int system_feack = 2131231031;
        public static final int system_return_user = 2131231032;
        public static final int travel_card = 2131231033;
        /**
         * The umeng_ entries come last by name but hold the lowest values of the group:
         * umeng_example_home_btn_plus, 2131230720, is the group's minimum and sits 82 below about.
         */
        public static final int umeng_example_home_btn_plus = 2131230720;
        public static final int umeng_socialize_cancel_btn_str = 2131230721;
        public static final int umeng_socialize_content_hint = 2131230722;
        public static final int umeng_socialize_female = 2131230723;
        public static final int umeng_socialize_mail = 2131230724;
        public static final int umeng_socialize_male = 2131230725;
        public static final int umeng_socialize_send_btn_str = 2131230726;
        public static final int umeng_socialize_share = 2131230727;
        public static final int umeng_socialize_sina = 2131230728;
        public static final int umeng_socialize_sms = 2131230729;
        public static final int umeng_socialize_text_add_custom_platform = 2131230730;
        public static final int umeng_socialize_text_alipay_key = 2131230731;
        public static final int umeng_socialize_text_dingding_key = 2131230732;
        public static final int umeng_socialize_text_douban_key = 2131230733;
        public static final int umeng_socialize_text_dropbox_key = 2131230734;
        public static final int umeng_socialize_text_evernote_key = 2131230735;
        public static final int umeng_socialize_text_facebook_key = 2131230736;
        public static final int umeng_socialize_text_facebookmessager_key = 2131230737;
        public static final int umeng_socialize_text_flickr_key = 2131230738;
        public static final int umeng_socialize_text_foursquare_key = 2131230739;
        public static final int umeng_socialize_text_googleplus_key = 2131230740;
        public static final int umeng_socialize_text_instagram_key = 2131230741;
        public static final int umeng_socialize_text_kakao_key = 2131230742;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131230743;
        public static final int umeng_socialize_text_line_key = 2131230744;
        public static final int umeng_socialize_text_linkedin_key = 2131230745;
        public static final int umeng_socialize_text_more_key = 2131230746;
        public static final int umeng_socialize_text_pinterest_key = 2131230747;
        public static final int umeng_socialize_text_pocket_key = 2131230748;
        public static final int umeng_socialize_text_qq_key = 2131230749;
        public static final int umeng_socialize_text_qq_zone_key = 2131230750;
        public static final int umeng_socialize_text_renren_key = 2131230751;
        public static final int umeng_socialize_text_sina_key = 2131230752;
        public static final int umeng_socialize_text_tencent_key = 2131230753;
        public static final int umeng_socialize_text_tumblr_key = 2131230754;
        public static final int umeng_socialize_text_twitter_key = 2131230755;
        public static final int umeng_socialize_text_vkontakte_key = 2131230756;
        public static final int umeng_socialize_text_waitting_share = 2131230757;
        /**
         * Spelling decides the order here too: weixin_circle_key (2131230758) precedes
         * weixin_fav_key (759) and weixin_key (760) because c < f < k, and wenxin_fav (761)
         * follows because n comes after i.
         */
        public static final int umeng_socialize_text_weixin_circle_key = 2131230758;
        public static final int umeng_socialize_text_weixin_fav_key = 2131230759;
        public static final int umeng_socialize_text_weixin_key = 2131230760;
        public static final int umeng_socialize_text_wenxin_fav = 2131230761;
        public static final int umeng_socialize_text_whatsapp_key = 2131230762;
        public static final int umeng_socialize_text_ydnote_key = 2131230763;
        public static final int umeng_socialize_text_yixin_key = 2131230764;
        public static final int umeng_socialize_text_yixincircle_key = 2131230765;
        /**
         * Resumes the main run after travel_card's 2131231033, since the umeng_ block between them
         * by name was numbered from 2131230720.
         */
        public static final int unit_car = 2131231034;
        public static final int user_alter = 2131231035;
        public static final int user_head = 2131231036;
        public static final int user_login = 2131231037;
        public static final int user_login_name = 2131231038;
        public static final int user_login_user = 2131231039;
        public static final int user_password = 2131231040;
        public static final int user_phone = 2131231041;
        public static final int weixin = 2131231042;
        /**
         * Closes the group at its maximum, 2131231043. The third run therefore holds 2131231043 −
         * 2131230802 + 1 = 242 entries, and with 36 btg_ and 46 umeng_ entries that makes 324.
         */
        public static final int zhifubao = 2131231043;
    }

    /**
     * Holds 157 entries numbered 2130968576 to 2130968732 with no gap and strictly in listing
     * order, so each value is 2130968576 plus the entry's zero-based position. Unlike StringRes,
     * the btg_ and umeng_ names here take their places in that single sequence instead of forming
     * separate low runs.
     */
    public static final class Layout {
        /**
         * The first listed name holds the base value 2130968576, and the next name,
         * acitivity_sort, holds base + 1.
         */
        public static final int acitivity_seach_sort = 2130968576;
        public static final int acitivity_sort = 2130968577;
        public static final int activity_about = 2130968578;
        public static final int activity_acce_supermaket = 2130968579;
        public static final int activity_acces_detail = 2130968580;
        public static final int activity_access_list = 2130968581;
        public static final int activity_accessories = 2130968582;
        /**
         * A name shared with Id does not share its value: Layout.activity_account is 2130968583,
         * while Id.activity_account is 2131427422, 458752 higher. Passing the Id constant where a
         * Layout value is expected hands over a number from the Id block.
         */
        public static final int activity_account = 2130968583;
        public static final int activity_address_edit = 2130968584;
        public static final int activity_address_list = 2130968585;
        public static final int activity_all_order = 2130968586;
        public static final int activity_business = 2130968587;
        public static final int activity_cart_empty = 2130968588;
        public static final int activity_check_goods = 2130968589;
        public static final int activity_check_goods_foot = 2130968590;
        public static final int activity_check_goods_head = 2130968591;
        public static final int activity_child_footer = 2130968592;
        public static final int activity_city = 2130968593;
        public static final int activity_city_head = 2130968594;
        public static final int activity_coll_goods = 2130968595;
        public static final int activity_coll_shop = 2130968596;
        public static final int activity_collection = 2130968597;
        public static final int activity_dlfactory = 2130968598;
        public static final int activity_edit_pass = 2130968599;
        public static final int activity_edit_tel = 2130968600;
        public static final int activity_factory_detail = 2130968601;
        public static final int activity_fast_bind_login = 2130968602;
        public static final int activity_feack = 2130968603;
        public static final int activity_first = 2130968604;
        public static final int activity_goods_detail = 2130968605;
        public static final int activity_home_banner = 2130968606;
        public static final int activity_home_seacher = 2130968607;
        /**
         * The two guride entries differ only by their final digit and are consecutive, 2130968608
         * and 2130968609.
         */
        public static final int activity_layout_guride1 = 2130968608;
        public static final int activity_layout_guride2 = 2130968609;
        /**
         * Sits at position 34, so its value is 2130968576 + 34 = 2130968610.
         */
        public static final int activity_login = 2130968610;
        public static final int activity_main = 2130968611;
        /**
         * activity_main2 sorts ahead of activity_main_banner because the digit 2 (code 50)
         * precedes the underscore (95), giving 2130968612 and 2130968613 after activity_main's
         * 2130968611. The same name exists in Id with 2131427537.
         */
        public static final int activity_main2 = 2130968612;
        public static final int activity_main_banner = 2130968613;
        public static final int activity_main_foot = 2130968614;
        public static final int activity_main_guride = 2130968615;
        public static final int activity_manager = 2130968616;
        public static final int activity_member = 2130968617;
        public static final int activity_merchan = 2130968618;
        public static final int activity_merchan_deatil = 2130968619;
        public static final int activity_next_register = 2130968620;
        public static final int activity_no_net = 2130968621;
        public static final int activity_order = 2130968622;
        public static final int activity_order_child_footer = 2130968623;
        public static final int activity_order_detail = 2130968624;
        public static final int activity_playmemory = 2130968625;
        public static final int activity_progress_pic = 2130968626;
        public static final int activity_publish_buy = 2130968627;
        public static final int activity_register = 2130968628;
        public static final int activity_release = 2130968629;
        public static final int activity_scap = 2130968630;
        public static final int activity_searcher = 2130968631;
        public static final int activity_select_brand = 2130968632;
        public static final int activity_select_icon = 2130968633;
        public static final int activity_select_item_brand = 2130968634;
        public static final int activity_server_msg = 2130968635;
        public static final int activity_shop_car = 2130968636;
        public static final int activity_system = 2130968637;
        public static final int activity_third_bind = 2130968638;
        public static final int activity_user_manager = 2130968639;
        public static final int activity_welcome = 2130968640;
        public static final int activity_wxpay = 2130968641;
        public static final int activity_wxpay_entry = 2130968642;
        public static final int activtiy_online = 2130968643;
        public static final int base_order_layout = 2130968644;
        public static final int base_release_layout = 2130968645;
        public static final int battery_handle_details = 2130968646;
        /**
         * The thirteen btg_ layouts run 2130968647 to 2130968659, directly after
         * battery_handle_details (2130968646) and before chatting_item_msg_text_left (2130968660),
         * which confirms there is no separate prefix block in this group.
         */
        public static final int btg_activity = 2130968647;
        public static final int btg_fragment_guide = 2130968648;
        public static final int btg_fragment_login = 2130968649;
        public static final int btg_fragment_quick_signin = 2130968650;
        public static final int btg_fragment_report = 2130968651;
        public static final int btg_fragment_tag_edit = 2130968652;
        public static final int btg_view_fab_action = 2130968653;
        public static final int btg_view_fab_bg = 2130968654;
        public static final int btg_view_global_progress = 2130968655;
        public static final int btg_view_member = 2130968656;
        public static final int btg_view_priority_pick = 2130968657;
        public static final int btg_view_quick_signin = 2130968658;
        public static final int btg_view_tag_state = 2130968659;
        public static final int chatting_item_msg_text_left = 2130968660;
        public static final int chatting_item_msg_text_right = 2130968661;
        public static final int dialog_add_or_del_layout = 2130968662;
        public static final int dialog_layout = 2130968663;
        public static final int dialog_loading = 2130968664;
        public static final int dialog_updata_layout = 2130968665;
        public static final int download_dialog_layout = 2130968666;
        public static final int factory_sreen_dialog = 2130968667;
        public static final int fragment_access = 2130968668;
        public static final int fragment_battery_handle = 2130968669;
        public static final int fragment_buines = 2130968670;
        public static final int fragment_collection_factory = 2130968671;
        public static final int fragment_contact_service = 2130968672;
        public static final int fragment_goods = 2130968673;
        public static final int fragment_home = 2130968674;
        public static final int fragment_mine = 2130968675;
        public static final int fragment_new = 2130968676;
        public static final int fragment_news = 2130968677;
        public static final int fragment_parts_sell = 2130968678;
        public static final int fragment_scap_car_scrap = 2130968679;
        public static final int header_base = 2130968680;
        public static final int header_edit = 2130968681;
        public static final int header_head_edit = 2130968682;
        public static final int header_home_search = 2130968683;
        public static final int header_order_details = 2130968684;
        public static final int header_search = 2130968685;
        public static final int header_spare_order_details = 2130968686;
        public static final int item_address_list = 2130968687;
        public static final int item_battery_release = 2130968688;
        public static final int item_brand = 2130968689;
        public static final int item_car_foot = 2130968690;
        public static final int item_car_release = 2130968691;
        public static final int item_check_goods = 2130968692;
        public static final int item_check_goods_group = 2130968693;
        public static final int item_city = 2130968694;
        public static final int item_coll_buess = 2130968695;
        public static final int item_coll_goods = 2130968696;
        public static final int item_factory = 2130968697;
        public static final int item_goods = 2130968698;
        public static final int item_goods_order_detals = 2130968699;
        public static final int item_gridview = 2130968700;
        public static final int item_my_order = 2130968701;
        public static final int item_my_order_group = 2130968702;
        public static final int item_my_order_product = 2130968703;
        public static final int item_order_deatil_foot = 2130968704;
        public static final int item_order_deatil_head = 2130968705;
        public static final int item_order_goods = 2130968706;
        public static final int item_pager_image = 2130968707;
        public static final int item_release = 2130968708;
        public static final int item_search = 2130968709;
        public static final int item_select_brand = 2130968710;
        public static final int item_shopcart_group = 2130968711;
        public static final int item_shopcart_product = 2130968712;
        public static final int item_sup = 2130968713;
        public static final int item_view = 2130968714;
        public static final int lv_account_listitem = 2130968715;
        public static final int merchan_populayout = 2130968716;
        public static final int parts_sell_details = 2130968717;
        public static final int pop_edit_price = 2130968718;
        public static final int pop_image = 2130968719;
        public static final int pop_play = 2130968720;
        public static final int pop_settlent = 2130968721;
        public static final int pop_sort = 2130968722;
        public static final int pull_to_refresh_header_horizontal = 2130968723;
        public static final int pull_to_refresh_header_vertical = 2130968724;
        public static final int scap_car_scrap_detal = 2130968725;
        public static final int search_city = 2130968726;
        public static final int select_address = 2130968727;
        public static final int select_address_list_item = 2130968728;
        public static final int smoothlistview_footer = 2130968729;
        public static final int smoothlistview_header = 2130968730;
        /**
         * Even this umeng_ entry keeps its alphabetical place at 2130968731, between
         * smoothlistview_header (730) and vertical_banner_item (732).
         */
        public static final int umeng_socialize_oauth_dialog = 2130968731;
        /**
         * The last entry, at position 156, gives the group maximum 2130968576 + 156 = 2130968732.
         */
        public static final int vertical_banner_item = 2130968732;
    }

    /**
     * Holds 678 entries, and the values span 2131427328 to 2131428005, a range of exactly 678
     * integers. The values are not assigned in name order: account_layout, listed first, is
     * 2131427940, while the lowest value belongs to gridview. Finding a name from a value
     * therefore means scanning the group, and adding an entry cannot be done by taking the next
     * number after its alphabetical neighbour.
     */
    public static final class Id {
        public static final int account_layout = 2131427940;
        public static final int activity_account = 2131427422;
        public static final int activity_all_order = 2131427446;
        public static final int activity_main2 = 2131427537;
        public static final int activity_progress_pic = 2131427627;
        public static final int activity_wxpay_entry = 2131427710;
        public static final int all_chekbox = 2131427482;
        public static final int assigneeListView = 2131427754;
        public static final int assigneeView = 2131427750;
        /**
         * both, disabled, manualOnly, pullDownFromTop, pullFromEnd, pullFromStart and
         * pullUpFromBottom hold 2131427331 to 2131427337, and flip and rotate follow at 338 and
         * 339. Together with gridview (328), scrollview (329) and webview (330), they make up the
         * lowest twelve values of the group.
         */
        public static final int both = 2131427331;
        public static final int bottomView = 2131427751;
        public static final int bt_code_send = 2131427494;
        public static final int bt_payMoney_pay = 2131427626;
        public static final int btn_accessories_commit = 2131427384;
        public static final int btn_buy = 2131427380;
        public static final int btn_cancle = 2131427958;
        public static final int btn_clear = 2131427661;
        public static final int btn_commit = 2131427444;
        public static final int btn_constant = 2131427379;
        public static final int btn_enter_gallery = 2131427960;
        public static final int btn_fast_bind_login = 2131427519;
        public static final int btn_login = 2131427521;
        public static final int btn_open_camera = 2131427959;
        public static final int btn_register = 2131427531;
        public static final int btn_send = 2131427712;
        public static final int btn_settlent = 2131427956;
        public static final int btn_start = 2131427530;
        public static final int cancelButton = 2131427740;
        public static final int captchaImage = 2131427738;
        public static final int captchaText = 2131427739;
        public static final int captchaView = 2131427737;
        public static final int capturedImage = 2131427744;
        public static final int catalog = 2131427859;
        public static final int check_accident_card = 2131427821;
        /**
         * In each yes/no pair of check entries the _yes value is exactly one below the _no value
         * even though _no sorts first: apply_car 727/728, old_for_new 725/726, seniority 516/517,
         * enterprise_certification 513/514, and factory_qualifications_sreen 790/791.
         */
        public static final int check_apply_car_no = 2131427728;
        public static final int check_apply_car_yes = 2131427727;
        public static final int check_box = 2131427928;
        public static final int check_business_license = 2131427820;
        public static final int check_default = 2131427440;
        public static final int check_default_no = 2131427441;
        public static final int check_distribution = 2131427396;
        public static final int check_enterprise_certification_no = 2131427514;
        public static final int check_enterprise_certification_yes = 2131427513;
        public static final int check_factory_qualifications_loact = 2131427792;
        public static final int check_factory_qualifications_other = 2131427793;
        public static final int check_factory_qualifications_sreen_no = 2131427791;
        public static final int check_factory_qualifications_sreen_yes = 2131427790;
        public static final int check_old_for_new = 2131427856;
        public static final int check_old_for_new_no = 2131427726;
        public static final int check_old_for_new_yes = 2131427725;
        public static final int check_one_month = 2131427400;
        public static final int check_one_week = 2131427401;
        public static final int check_pick_up = 2131427397;
        public static final int check_private_car = 2131427817;
        public static final int check_register_card = 2131427819;
        public static final int check_seniority_no = 2131427517;
        public static final int check_seniority_yes = 2131427516;
        public static final int check_show = 2131427505;
        public static final int check_spare_parts = 2131427814;
        public static final int check_travel_card = 2131427818;
        public static final int check_unit_car = 2131427816;
        public static final int check_vehicle = 2131427815;
        public static final int checkedImage = 2131427759;
        public static final int closeTrigger = 2131427743;
        public static final int contact_server = 2131427729;
        public static final int daily_layout_image = 2131427455;
        public static final int desText = 2131427752;
        public static final int detail_vapager = 2131427350;
        public static final int determine_chekbox = 2131427927;
        /**
         * The dialog_ entries form the consecutive run 2131427768 to 2131427774 in the order
         * title, line, editext, tv, button_layout, cancel_button, ok_button, which is not their
         * alphabetical order.
         */
        public static final int dialog_button_layout = 2131427772;
        public static final int dialog_cancel_button = 2131427773;
        public static final int dialog_editext = 2131427770;
        public static final int dialog_line = 2131427769;
        public static final int dialog_message = 2131427782;
        public static final int dialog_ok_button = 2131427774;
        public static final int dialog_title = 2131427768;
        public static final int dialog_tv = 2131427771;
        public static final int disabled = 2131427332;
        public static final int download_pb = 2131427786;
        public static final int download_pro_content = 2131427784;
        public static final int ed_car_type = 2131427828;
        public static final int edit_address = 2131427577;
        public static final int edit_address_detail = 2131427438;
        public static final int edit_company_name = 2131427571;
        public static final int edit_company_passauthent = 2131427570;
        public static final int edit_contact_way = 2131427574;
        public static final int edit_name = 2131427573;
        public static final int edit_proves = 2131427433;
        public static final int edit_statu = 2131427590;
        public static final int edit_weixin = 2131427584;
        public static final int edit_zhifubao = 2131427582;
        public static final int et_accessories_delivery_address = 2131427409;
        public static final int et_accessories_number = 2131427393;
        public static final int et_accessories_price = 2131427403;
        public static final int et_accessories_title = 2131427388;
        public static final int et_address = 2131427833;
        public static final int et_car_barand_number = 2131427835;
        public static final int et_car_brand = 2131427837;
        public static final int et_car_number = 2131427839;
        public static final int et_car_owner_contact = 2131427841;
        /**
         * Many et_ entries sit one above a tv_ entry of the same stem, for example tv_carnumber
         * 2131427829 and et_carnumber 2131427830. Exceptions exist, such as car_type, whose
         * partner is ed_car_type (828 after tv_car_type's 827), so the offset cannot be assumed
         * without checking.
         */
        public static final int et_car_owner_tel = 2131427823;
        public static final int et_carnumber = 2131427830;
        public static final int et_company_synopsis = 2131427580;
        public static final int et_confirm_pass = 2131427595;
        public static final int et_edit_company = 2131427599;
        public static final int et_edit_company_address = 2131427602;
        public static final int et_effective_data = 2131427406;
        public static final int et_estimate_price = 2131427845;
        public static final int et_good_address = 2131427811;
        public static final int et_login = 2131427518;
        public static final int et_name = 2131427428;
        public static final int et_new_password = 2131427501;
        public static final int et_new_password_config = 2131427504;
        public static final int et_password = 2131427507;
        public static final int et_password_old = 2131427498;
        public static final int et_phone = 2131427430;
        public static final int et_price = 2131427957;
        public static final int et_recovery_time = 2131427724;
        public static final int et_register_name = 2131427591;
        public static final int et_remark = 2131427421;
        public static final int et_scap_car_brand = 2131427826;
        public static final int et_scap_car_weight = 2131427843;
        public static final int et_seacher = 2131427478;
        public static final int et_search = 2131427488;
        public static final int et_select_data = 2131427832;
        public static final int et_sell_price = 2131427813;
        public static final int et_sell_statu = 2131427952;
        public static final int et_sell_title = 2131427809;
        public static final int et_sendmessage = 2131427713;
        public static final int et_settlement_ways = 2131427722;
        public static final int et_statu = 2131427716;
        public static final int et_stock_number = 2131427720;
        public static final int et_user_name = 2131427701;
        public static final int et_user_phone = 2131427703;
        public static final int et_user_phone_psd = 2131427707;
        public static final int exit_login = 2131427708;
        public static final int fabButton = 2131427755;
        public static final int filter_edit = 2131427344;
        public static final int finishButton = 2131427736;
        public static final int fl_allOrder_show = 2131427447;
        public static final int fl_inner = 2131427970;
        public static final int flip = 2131427338;
        public static final int foot_bar_home = 2131427554;
        public static final int foot_bar_im = 2131427555;
        public static final int fragment_container = 2131427536;
        public static final int gridview = 2131427328;
        public static final int group = 2131427553;
        public static final int gurid_viewpage = 2131427557;
        public static final int home_goods = 2131427550;
        public static final int homt_view = 2131427529;
        public static final int iamge_collection = 2131427361;
        public static final int iconImage = 2131427758;
        public static final int image = 2131427700;
        public static final int imageView = 2131427508;
        public static final int image_brand = 2131427860;
        public static final int image_business_collection = 2131427374;
        public static final int image_contact_service = 2131427360;
        public static final int image_lately_manage = 2131427677;
        public static final int image_logistics_manage = 2131427682;
        public static final int image_merchant_distribution = 2131427634;
        public static final int image_new_manage = 2131427667;
        public static final int image_one_month = 2131427639;
        public static final int image_one_week = 2131427642;
        public static final int image_phone = 2131427796;
        public static final int image_pick_up = 2131427637;
        public static final int image_scap_car_brand = 2131427390;
        public static final int image_seach = 2131427343;
        public static final int image_sell_title = 2131427808;
        public static final int image_service_manage = 2131427672;
        public static final int image_statu = 2131427884;
        public static final int image_stock_number = 2131427717;
        public static final int image_user_phone = 2131427704;
        public static final int img_account_add = 2131427423;
        public static final int img_account_user = 2131427939;
        public static final int img_accountitem_control = 2131427943;
        public static final int img_accountitem_putong = 2131427945;
        public static final int img_address = 2131427469;
        public static final int img_back = 2131427381;
        public static final int img_close = 2131427962;
        public static final int img_confirm_pass = 2131427594;
        public static final int img_delete = 2131427686;
        public static final int img_edit_company = 2131427598;
        public static final int img_edit_company_address = 2131427601;
        public static final int img_factory = 2131427548;
        public static final int img_goods = 2131427353;
        public static final int img_icon = 2131427492;
        public static final int img_locaion = 2131427526;
        public static final int img_login = 2131427495;
        public static final int img_message = 2131427539;
        public static final int img_msg = 2131427528;
        public static final int img_parts = 2131427543;
        public static final int img_password = 2131427506;
        public static final int img_password_new = 2131427500;
        public static final int img_password_new_config = 2131427503;
        public static final int img_password_old = 2131427497;
        public static final int img_persion = 2131427562;
        public static final int img_right = 2131427434;
        public static final int img_search = 2131427489;
        public static final int img_shopCar = 2131427383;
        public static final int img_userd = 2131427699;
        public static final int img_waste = 2131427545;
        public static final int item_box = 2131427882;
        /**
         * These two differ by one, 2131427559 and 2131427560.
         */
        public static final int iv1 = 2131427559;
        public static final int iv2 = 2131427560;
        public static final int iv_adapter_list_pic = 2131427904;
        public static final int iv_address = 2131427980;
        public static final int iv_customer_search_clear_one = 2131427413;
        public static final int iv_customer_search_clear_three = 2131427418;
        public static final int iv_customer_search_clear_two = 2131427415;
        public static final int iv_icon_one = 2131427412;
        public static final int iv_icon_three = 2131427417;
        public static final int iv_icon_two = 2131427414;
        public static final int iv_image = 2131427871;
        public static final int iv_loading = 2131427780;
        public static final int iv_login_qq = 2131427535;
        public static final int iv_login_wx = 2131427534;
        public static final int iv_payMoney_ali = 2131427623;
        public static final int iv_payMoney_wx = 2131427625;
        public static final int iv_progressPic_show = 2131427628;
        public static final int iv_userhead = 2131427765;
        public static final int iv_ver = 2131428002;
        public static final int iv_vip_ic = 2131427561;
        public static final int iv_welcome = 2131427709;
        public static final int laout_foot = 2131427458;
        public static final int laout_passward = 2131427592;
        public static final int layou_price = 2131427874;
        public static final int layout = 2131427454;
        public static final int layout_access_manage = 2131427450;
        public static final int layout_address = 2131427468;
        public static final int layout_alter_psd = 2131427705;
        public static final int layout_apply_car_not = 2131427636;
        public static final int layout_apply_car_yes = 2131427633;
        public static final int layout_brand = 2131427825;
        public static final int layout_buines = 2131427452;
        public static final int layout_buy_count = 2131427966;
        public static final int layout_cart_empty = 2131427687;
        public static final int layout_chekc = 2131427647;
        public static final int layout_child = 2131427903;
        public static final int layout_collection = 2131427358;
        public static final int layout_company = 2131427371;
        public static final int layout_company_info = 2131427370;
        public static final int layout_company_name = 2131427426;
        public static final int layout_company_passauthent = 2131427568;
        public static final int layout_company_synopsis = 2131427578;
        public static final int layout_confirm_pass = 2131427593;
        public static final int layout_contact_service = 2131427359;
        public static final int layout_contact_way = 2131427575;
        public static final int layout_deltal = 2131427442;
        public static final int layout_distribution = 2131427465;
        public static final int layout_dtail = 2131427961;
        public static final int layout_edit_company = 2131427597;
        public static final int layout_edit_company_address = 2131427600;
        public static final int layout_effective_data = 2131427404;
        public static final int layout_express = 2131427892;
        public static final int layout_factory = 2131427547;
        public static final int layout_footer = 2131427348;
        public static final int layout_goods = 2131427549;
        public static final int layout_goods_detail = 2131427354;
        public static final int layout_goods_info = 2131427448;
        public static final int layout_goods_item = 2131427890;
        public static final int layout_grid_item = 2131427896;
        public static final int layout_guide_tip = 2131427558;
        public static final int layout_header = 2131427425;
        public static final int layout_image = 2131427930;
        public static final int layout_img_list = 2131427349;
        public static final int layout_index = 2131427563;
        /**
         * Character order places layout_item10 between layout_item1 and layout_item2, and the
         * values ignore both orders: layout_item is 2131427789, layout_item1 2131427386,
         * layout_item10 2131427410 and layout_item2 2131427394.
         */
        public static final int layout_item = 2131427789;
        public static final int layout_item1 = 2131427386;
        public static final int layout_item10 = 2131427410;
        public static final int layout_item2 = 2131427394;
        public static final int layout_item8 = 2131427644;
        public static final int layout_item9 = 2131427407;
        public static final int layout_item_foot = 2131427929;
        public static final int layout_lately_manage = 2131427676;
        public static final int layout_line = 2131427491;
        public static final int layout_line1 = 2131427541;
        public static final int layout_line2 = 2131427546;
        public static final int layout_list_address = 2131427466;
        public static final int layout_login = 2131427493;
        public static final int layout_logistics_manage = 2131427681;
        public static final int layout_main = 2131427894;
        public static final int layout_manager = 2131427804;
        public static final int layout_member = 2131427800;
        public static final int layout_merchant = 2131427798;
        public static final int layout_message = 2131427794;
        public static final int layout_monery = 2131427886;
        public static final int layout_name = 2131427572;
        public static final int layout_new_manage = 2131427666;
        public static final int layout_new_paw = 2131427499;
        public static final int layout_new_paw_config = 2131427502;
        public static final int layout_no_net = 2131427604;
        public static final int layout_old_for_new = 2131427398;
        public static final int layout_old_for_new_not = 2131427641;
        public static final int layout_old_for_new_yes = 2131427638;
        public static final int layout_old_paw = 2131427496;
        public static final int layout_order = 2131427801;
        public static final int layout_parts = 2131427542;
        public static final int layout_play = 2131427775;
        public static final int layout_price = 2131427953;
        public static final int layout_proves = 2131427431;
        public static final int layout_qty = 2131427362;
        public static final int layout_releas = 2131427802;
        public static final int layout_reload = 2131427603;
        public static final int layout_right = 2131427470;
        public static final int layout_seach = 2131427342;
        public static final int layout_seacher_view = 2131427527;
        public static final int layout_select_city = 2131427435;
        public static final int layout_selete_all = 2131427481;
        public static final int layout_sercher = 2131427525;
        public static final int layout_service = 2131427795;
        public static final int layout_service_manage = 2131427671;
        public static final int layout_shop = 2131427880;
        public static final int layout_shop_car = 2131427382;
        public static final int layout_show = 2131427346;
        public static final int layout_sort = 2131427490;
        public static final int layout_statu = 2131427588;
        public static final int layout_stock_number = 2131427719;
        public static final int layout_sys_about = 2131427695;
        public static final int layout_sys_feack = 2131427694;
        public static final int layout_system = 2131427805;
        public static final int layout_tab = 2131427654;
        public static final int layout_tab_image = 2131427658;
        public static final int layout_title = 2131427385;
        public static final int layout_title_seacher = 2131427976;
        public static final int layout_top = 2131427619;
        public static final int layout_vciew = 2131427883;
        public static final int layout_ver_banner = 2131428001;
        public static final int layout_view = 2131427532;
        public static final int layout_waste = 2131427544;
        public static final int layout_weixin = 2131427965;
        public static final int layout_zhifubao = 2131427963;
        public static final int laytou_car = 2131427870;
        public static final int leftImage = 2131427741;
        public static final int listView = 2131427660;
        public static final int list_address = 2131427445;
        public static final int list_city = 2131427475;
        public static final int list_goods = 2131427457;
        public static final int list_item_brand = 2131427665;
        public static final int list_view = 2131427779;
        public static final int listview = 2131427714;
        public static final int ll_address = 2131427977;
        public static final int ll_cart = 2131427688;
        public static final int ll_change_num = 2131427876;
        public static final int ll_discount = 2131427924;
        public static final int ll_edtor = 2131427909;
        public static final int ll_info = 2131427689;
        public static final int ll_payMoney_ali = 2131427622;
        public static final int ll_payMoney_wx = 2131427624;
        public static final int ll_point_group = 2131427352;
        public static final int ll_shar = 2131427692;
        public static final int loading = 2131427920;
        public static final int lv_account = 2131427424;
        public static final int lv_area = 2131427983;
        public static final int lv_city = 2131427982;
        public static final int lv_find_doc = 2131427480;
        public static final int lv_goods_detail = 2131427522;
        public static final int lv_province = 2131427981;
        public static final int lv_refresh = 2131427347;
        public static final int lv_scrollView = 2131427806;
        public static final int lv_usercontrol = 2131427566;
        public static final int main_footbar_user = 2131427556;
        public static final int manualOnly = 2131427333;
        public static final int merchan_menu = 2131427567;
        public static final int middleText = 2131427762;
        public static final int nameText = 2131427760;
        public static final int okButton = 2131427732;
        public static final int pager = 2131427663;
        public static final int paly_type = 2131427776;
        public static final int passwordText = 2131427735;
        public static final int pickerLayout = 2131427761;
        public static final int pinImage = 2131427746;
        public static final int play_ok_button = 2131427777;
        public static final int popu_bottom = 2131427947;
        public static final int popu_view = 2131427951;
        public static final int popuw_control = 2131427949;
        public static final int popuw_passAuthen = 2131427950;
        public static final int popw_edit = 2131427948;
        public static final int priorityPickView = 2131427753;
        public static final int priorityView = 2131427749;
        public static final int progressBar = 2131427756;
        public static final int progress_bar_parent = 2131428000;
        public static final int progress_name = 2131427757;
        public static final int pullDownFromTop = 2131427334;
        public static final int pullFromEnd = 2131427335;
        public static final int pullFromStart = 2131427336;
        public static final int pullUpFromBottom = 2131427337;
        /**
         * fl_inner (2131427970) and the four pull_to_refresh entries form the run 970 to 974.
         * pull_to_refresh_text is 973 and pull_to_refresh_sub_text is 974, the reverse of their
         * listing order.
         */
        public static final int pull_to_refresh_image = 2131427971;
        public static final int pull_to_refresh_progress = 2131427972;
        public static final int pull_to_refresh_sub_text = 2131427974;
        public static final int pull_to_refresh_text = 2131427973;
        public static final int pushContainer = 2131427731;
        public static final int quickSignIn = 2131427733;
        public static final int rightImage = 2131427763;
        public static final int rl = 2131427933;
        public static final int rl2 = 2131427936;
        public static final int rl_bottom = 2131427711;
        public static final int rl_no_edtor = 2131427872;
        public static final int rotate = 2131427339;
        public static final int scrollview = 2131427329;
        public static final int side_view = 2131427477;
        /**
         * The nine smoothlistview entries fill 2131427984 to 2131427992 in an order that differs
         * from the listing, for example footer_progressbar is 985 but footer_hint_textview is 986.
         */
        public static final int smoothlistview_footer_content = 2131427984;
        public static final int smoothlistview_footer_hint_textview = 2131427986;
        public static final int smoothlistview_footer_progressbar = 2131427985;
        public static final int smoothlistview_header_arrow = 2131427991;
        public static final int smoothlistview_header_content = 2131427987;
        public static final int smoothlistview_header_hint_textview = 2131427989;
        public static final int smoothlistview_header_progressbar = 2131427992;
        public static final int smoothlistview_header_text = 2131427988;
        public static final int smoothlistview_header_time = 2131427990;
        public static final int stub = 2131427912;
        public static final int tagCloudView = 2131427745;
        public static final int test_company_name = 2131427376;
        public static final int test_image = 2131427375;
        public static final int test_tv_bottom = 2131427378;
        public static final int test_tv_right = 2131427377;
        /**
         * The digit in each textView name has no arithmetic link to its value: textView1 is
         * 2131427783 and textView2 is 2131427420, which is lower.
         */
        public static final int textView1 = 2131427783;
        public static final int textView2 = 2131427420;
        public static final int textView3 = 2131427803;
        public static final int textView4 = 2131427585;
        public static final int textView5 = 2131427372;
        public static final int textView6 = 2131427691;
        public static final int textView8 = 2131427461;
        public static final int title = 2131427861;
        public static final int titleText = 2131427742;
        public static final int title_tv1 = 2131427934;
        public static final int title_tv2 = 2131427937;
        public static final int topView = 2131427747;
        public static final int tv1 = 2131427935;
        public static final int tv2 = 2131427938;
        public static final int tv_access = 2131427451;
        public static final int tv_accessories_delivery_address = 2131427408;
        public static final int tv_accessories_number = 2131427392;
        public static final int tv_accessories_title = 2131427387;
        public static final int tv_account_call = 2131427942;
        public static final int tv_account_username = 2131427941;
        public static final int tv_accountitem_control = 2131427944;
        public static final int tv_accountitem_putong = 2131427946;
        public static final int tv_add = 2131427848;
        public static final int tv_address = 2131427368;
        public static final int tv_address_detail = 2131427437;
        public static final int tv_address_title = 2131427916;
        public static final int tv_alter = 2131427698;
        public static final int tv_apply_car = 2131427632;
        public static final int tv_apply_recovery = 2131427730;
        public static final int tv_area = 2131427979;
        public static final int tv_battery_handling = 2131427656;
        public static final int tv_brand = 2131427389;
        public static final int tv_buines = 2131427453;
        public static final int tv_business = 2131427485;
        public static final int tv_business_collection = 2131427373;
        public static final int tv_buy_num = 2131427908;
        public static final int tv_buys = 2131427865;
        public static final int tv_cancel = 2131427787;
        public static final int tv_car = 2131427932;
        public static final int tv_carScrap_progress = 2131427653;
        /**
         * Here the tv_/et_ pairing by one holds for a chain of stems: barand_number 834/835,
         * car_brand 836/837, car_number 838/839 and car_owner_contact 840/841, followed by
         * scap_car_weight 842/843 and estimate_price 844/845.
         */
        public static final int tv_car_barand_number = 2131427834;
        public static final int tv_car_brand = 2131427836;
        public static final int tv_car_number = 2131427838;
        public static final int tv_car_owner_contact = 2131427840;
        public static final int tv_car_owner_tel = 2131427822;
        public static final int tv_car_scrap = 2131427655;
        public static final int tv_car_type = 2131427827;
        public static final int tv_carnumber = 2131427829;
        public static final int tv_certification = 2131427512;
        public static final int tv_chatcontent = 2131427766;
        public static final int tv_city = 2131427510;
        public static final int tv_closing_date = 2131427850;
        public static final int tv_color_size = 2131427906;
        public static final int tv_colorsize = 2131427910;
        public static final int tv_colse = 2131427969;
        public static final int tv_comp = 2131427797;
        public static final int tv_company_address = 2131427869;
        public static final int tv_company_city = 2131427921;
        public static final int tv_company_country = 2131427922;
        public static final int tv_company_name = 2131427427;
        public static final int tv_company_passauthent = 2131427569;
        public static final int tv_company_synopsis = 2131427579;
        public static final int tv_confirm_cancel = 2131427615;
        public static final int tv_confirm_receipt = 2131427616;
        public static final int tv_contact_server = 2131427851;
        public static final int tv_contact_way = 2131427576;
        public static final int tv_copmary = 2131427888;
        public static final int tv_copmary_name = 2131427868;
        public static final int tv_count = 2131427891;
        public static final int tv_country = 2131427885;
        public static final int tv_countys = 2131427509;
        public static final int tv_current_city = 2131427474;
        public static final int tv_cursize = 2131427785;
        public static final int tv_data = 2131427889;
        public static final int tv_defalut = 2131427439;
        public static final int tv_del = 2131427443;
        public static final int tv_delay_logistics = 2131427899;
        public static final int tv_delete = 2131427483;
        public static final int tv_detail = 2131427366;
        public static final int tv_detail_conext = 2131427367;
        public static final int tv_detail_source_goods = 2131427369;
        public static final int tv_dialog = 2131427476;
        public static final int tv_discount_price = 2131427907;
        public static final int tv_distribution_way = 2131427395;
        public static final int tv_edit = 2131427847;
        public static final int tv_edit_weight = 2131427975;
        public static final int tv_effective_data = 2131427405;
        public static final int tv_estimate_price = 2131427844;
        public static final int tv_express = 2131427893;
        public static final int tv_extended_receipt = 2131427617;
        public static final int tv_factory = 2131427486;
        public static final int tv_fast = 2131427533;
        public static final int tv_forget = 2131427520;
        public static final int tv_go_to_pay = 2131427618;
        public static final int tv_good_address = 2131427810;
        public static final int tv_goods = 2131427484;
        public static final int tv_goods_delete = 2131427911;
        public static final int tv_goods_info = 2131427449;
        public static final int tv_goods_menoy = 2131427864;
        public static final int tv_goods_name = 2131427873;
        public static final int tv_goods_num = 2131427875;
        public static final int tv_goods_number = 2131427862;
        public static final int tv_goods_number_total = 2131427614;
        public static final int tv_goods_price = 2131427968;
        public static final int tv_goods_time = 2131427967;
        public static final int tv_goods_title = 2131427954;
        public static final int tv_handle = 2131427650;
        public static final int tv_header = 2131427662;
        public static final int tv_hidden = 2131427788;
        public static final int tv_intro = 2131427905;
        public static final int tv_itme = 2131427867;
        public static final int tv_lately_manage = 2131427678;
        public static final int tv_lately_manage_company = 2131427679;
        public static final int tv_lately_manage_time = 2131427680;
        public static final int tv_left = 2131427436;
        public static final int tv_location = 2131427479;
        public static final int tv_login = 2131427702;
        public static final int tv_logistics_manage = 2131427683;
        public static final int tv_logistics_manage_company = 2131427684;
        public static final int tv_logistics_manage_time = 2131427685;
        public static final int tv_member = 2131427564;
        public static final int tv_memory = 2131427462;
        public static final int tv_menoy = 2131427863;
        public static final int tv_merchan = 2131427586;
        public static final int tv_merchan_apply = 2131427587;
        public static final int tv_merchant_distribution = 2131427635;
        public static final int tv_mobile = 2131427472;
        public static final int tv_money = 2131427955;
        public static final int tv_more_access = 2131427552;
        public static final int tv_myorder_type = 2131427901;
        public static final int tv_name = 2131427355;
        public static final int tv_negotiable = 2131427931;
        public static final int tv_new_manage = 2131427668;
        public static final int tv_new_manage_company = 2131427669;
        public static final int tv_new_manage_time = 2131427670;
        public static final int tv_new_message = 2131427540;
        public static final int tv_no_data = 2131427606;
        public static final int tv_num = 2131427878;
        public static final int tv_number = 2131427459;
        public static final int tv_old_for_new = 2131427399;
        public static final int tv_one_month = 2131427640;
        public static final int tv_one_week = 2131427643;
        public static final int tv_order = 2131427463;
        public static final int tv_orderDetail_payMoney = 2131427913;
        public static final int tv_orderItem_billNo = 2131427902;
        /**
         * The five tv_order_ tab entries run 2131427607 to 2131427611 in the order all,
         * obligations, delivery, receipt, over, which is neither their listing order nor the order
         * of the matching StringRes entries.
         */
        public static final int tv_order_all = 2131427607;
        public static final int tv_order_delivery = 2131427609;
        public static final int tv_order_obligations = 2131427608;
        public static final int tv_order_over = 2131427611;
        public static final int tv_order_receipt = 2131427610;
        public static final int tv_order_total = 2131427897;
        public static final int tv_order_total_money = 2131427613;
        public static final int tv_pager = 2131427664;
        public static final int tv_parts_sell = 2131427657;
        public static final int tv_password = 2131427706;
        /**
         * The payMoney entries sit in one block, 2131427620 to 2131427626: order, money, the ali
         * pair (ll 622, iv 623), the wx pair (ll 624, iv 625), then bt_payMoney_pay at 626.
         */
        public static final int tv_payMoney_money = 2131427621;
        public static final int tv_payMoney_order = 2131427620;
        public static final int tv_pay_money = 2131427914;
        public static final int tv_payment = 2131427581;
        public static final int tv_payment2 = 2131427583;
        public static final int tv_phone = 2131427429;
        public static final int tv_price = 2131427357;
        public static final int tv_proves = 2131427432;
        public static final int tv_province = 2131427978;
        public static final int tv_publish_buy = 2131427646;
        public static final int tv_purchase = 2131427648;
        public static final int tv_qty = 2131427364;
        /**
         * The trailing underscore makes tv_qty_ (2131427879) a different constant from tv_qty
         * (2131427364).
         */
        public static final int tv_qty_ = 2131427879;
        public static final int tv_qualifications = 2131427515;
        public static final int tv_quick_bind = 2131427697;
        public static final int tv_quick_register = 2131427696;
        public static final int tv_quoted_price = 2131427852;
        public static final int tv_recovery_time = 2131427723;
        public static final int tv_reduce = 2131427877;
        public static final int tv_release_title = 2131427855;
        public static final int tv_release_type = 2131427866;
        public static final int tv_remark = 2131427511;
        public static final int tv_roleinfo = 2131427565;
        public static final int tv_scap_car_brand = 2131427824;
        public static final int tv_scap_car_weight = 2131427842;
        public static final int tv_scrap = 2131427846;
        public static final int tv_scrap_car = 2131427649;
        public static final int tv_screen = 2131427853;
        public static final int tv_screen_white = 2131427340;
        public static final int tv_search = 2131427849;
        public static final int tv_select_address = 2131427467;
        public static final int tv_select_data = 2131427831;
        public static final int tv_select_logistics = 2131427898;
        public static final int tv_sell = 2131427651;
        public static final int tv_sell_price = 2131427812;
        public static final int tv_sell_title = 2131427807;
        public static final int tv_sendtime = 2131427764;
        public static final int tv_server_manage = 2131427673;
        public static final int tv_server_manage_company = 2131427674;
        public static final int tv_server_manage_time = 2131427675;
        public static final int tv_settlement_ways = 2131427721;
        public static final int tv_shop = 2131427799;
        public static final int tv_shop_name = 2131427881;
        public static final int tv_show = 2131427895;
        public static final int tv_size = 2131427460;
        public static final int tv_sort = 2131427345;
        public static final int tv_sort_white = 2131427341;
        public static final int tv_source_name = 2131427900;
        public static final int tv_statu = 2131427589;
        public static final int tv_statu_title = 2131427715;
        public static final int tv_stock_number = 2131427718;
        public static final int tv_store_city = 2131427918;
        public static final int tv_store_country = 2131427919;
        public static final int tv_store_name = 2131427917;
        public static final int tv_style = 2131427596;
        public static final int tv_tel = 2131427887;
        public static final int tv_test = 2131427605;
        public static final int tv_time = 2131427923;
        public static final int tv_title = 2131427854;
        public static final int tv_title_name = 2131427629;
        public static final int tv_total_price = 2131427690;
        public static final int tv_turnover_proce = 2131427402;
        public static final int tv_type = 2131427857;
        public static final int tv_type_one = 2131427411;
        public static final int tv_type_three = 2131427419;
        public static final int tv_type_two = 2131427416;
        public static final int tv_user_name = 2131427471;
        public static final int tv_user_tel = 2131427915;
        public static final int tv_username = 2131427767;
        /**
         * The ver entries and progress_bar_parent hold the top six values, 2131428000 to
         * 2131428005, with tv_ver_info at the group maximum.
         */
        public static final int tv_ver_info = 2131428005;
        public static final int tv_ver_number = 2131428004;
        public static final int tv_ver_title = 2131428003;
        public static final int tv_way = 2131427858;
        public static final int tv_weight = 2131427926;
        public static final int tv_weight_name = 2131427925;
        public static final int txtFooter = 2131427473;
        public static final int txt_address = 2131427645;
        public static final int txt_brand = 2131427391;
        public static final int txt_message = 2131427781;
        public static final int txt_number = 2131427631;
        public static final int txt_title_name = 2131427630;
        public static final int typeView = 2131427748;
        public static final int ui_view1_layout_viewpager = 2131427523;
        public static final int umeng_back = 2131427995;
        public static final int umeng_share_btn = 2131427996;
        public static final int umeng_socialize_follow = 2131427997;
        public static final int umeng_socialize_follow_check = 2131427998;
        /**
         * The umeng_ entries, together with webView, run 2131427993 to 2131427999 in the order
         * titlebar, title, back, share_btn, follow, follow_check, webView.
         */
        public static final int umeng_socialize_titlebar = 2131427993;
        public static final int umeng_title = 2131427994;
        public static final int usernameText = 2131427734;
        public static final int vertica_banner = 2131427551;
        public static final int view = 2131427351;
        public static final int view1 = 2131427363;
        public static final int view2 = 2131427365;
        public static final int view3 = 2131427964;
        public static final int view4 = 2131427464;
        public static final int view_collection = 2131427356;
        public static final int view_play = 2131427778;
        public static final int view_point = 2131427524;
        public static final int view_show = 2131427693;
        public static final int viewpager_banner = 2131427538;
        public static final int vp_business = 2131427456;
        public static final int vp_collection = 2131427487;
        public static final int vp_my_order = 2131427612;
        public static final int vp_release = 2131427652;
        public static final int vp_scap = 2131427659;
        /**
         * webView (2131427999) and webview (2131427330) differ only in letter case. Java names are
         * case-sensitive, so these are two constants with different values.
         */
        public static final int webView = 2131427999;
        public static final int webview = 2131427330;
    }

    /**
     * Holds 291 entries numbered 2130837504 to 2130837794 with no gap and in listing order, so
     * each value is 2130837504 plus the entry's zero-based position; for example back, at position
     * 6, is 2130837510. The btg_ and umeng_ names keep their alphabetical places in this sequence.
     */
    public static final class Drawable2 {
        public static final int about = 2130837504;
        public static final int accessories_tab_checkbox = 2130837505;
        public static final int account_select = 2130837506;
        public static final int account_unselected = 2130837507;
        public static final int addaccount = 2130837508;
        public static final int amend_input_box = 2130837509;
        public static final int back = 2130837510;
        public static final int banner = 2130837511;
        public static final int battery = 2130837512;
        public static final int bg_about = 2130837513;
        public static final int bg_account_select = 2130837514;
        public static final int bg_blue_frame = 2130837515;
        public static final int bg_is_battery_check = 2130837516;
        public static final int bg_is_check = 2130837517;
        public static final int bg_persion_button = 2130837518;
        public static final int bg_searcher_title = 2130837519;
        public static final int bt_gray_selector = 2130837520;
        public static final int btg_bg_dialog = 2130837521;
        public static final int btg_bg_guide = 2130837522;
        public static final int btg_bg_tag_left = 2130837523;
        public static final int btg_bg_tag_right = 2130837524;
        public static final int btg_btn_arrow_down = 2130837525;
        public static final int btg_btn_blue_rect = 2130837526;
        public static final int btg_btn_blue_rect_normal = 2130837527;
        public static final int btg_btn_blue_rect_pressed = 2130837528;
        public static final int btg_btn_cross = 2130837529;
        public static final int btg_btn_exchange = 2130837530;
        public static final int btg_btn_fab = 2130837531;
        public static final int btg_btn_left = 2130837532;
        /**
         * The four priority buttons are consecutive, so btg_btn_priority_k is 2130837533 + k, for
         * example priority_3 is 2130837536.
         */
        public static final int btg_btn_priority_0 = 2130837533;
        public static final int btg_btn_priority_1 = 2130837534;
        public static final int btg_btn_priority_2 = 2130837535;
        public static final int btg_btn_priority_3 = 2130837536;
        public static final int btg_btn_publish = 2130837537;
        public static final int btg_btn_quick_signin = 2130837538;
        public static final int btg_btn_report = 2130837539;
        public static final int btg_btn_right = 2130837540;
        public static final int btg_btn_tick = 2130837541;
        public static final int btg_btn_user = 2130837542;
        public static final int btg_btn_white_rect = 2130837543;
        public static final int btg_btn_white_rect_normal = 2130837544;
        public static final int btg_btn_white_rect_pressed = 2130837545;
        public static final int btg_icon_account = 2130837546;
        public static final int btg_icon_arrow_down_normal = 2130837547;
        public static final int btg_icon_arrow_down_selected = 2130837548;
        public static final int btg_icon_arrow_left_normal = 2130837549;
        public static final int btg_icon_arrow_left_selected = 2130837550;
        public static final int btg_icon_arrow_right_normal = 2130837551;
        public static final int btg_icon_arrow_right_selected = 2130837552;
        public static final int btg_icon_assistivebutton_submit = 2130837553;
        public static final int btg_icon_assistivebutton_submit_pressed = 2130837554;
        public static final int btg_icon_captcha = 2130837555;
        public static final int btg_icon_checkmark = 2130837556;
        public static final int btg_icon_cross_normal = 2130837557;
        public static final int btg_icon_cross_pressed = 2130837558;
        public static final int btg_icon_exchange_normal = 2130837559;
        public static final int btg_icon_exchange_pressed = 2130837560;
        public static final int btg_icon_invoker_normal = 2130837561;
        public static final int btg_icon_invoker_pressed = 2130837562;
        public static final int btg_icon_issue_type_bug = 2130837563;
        public static final int btg_icon_issue_type_improve = 2130837564;
        public static final int btg_icon_password = 2130837565;
        /**
         * Each priority level takes three consecutive values in the order full, normal, selected,
         * so btg_icon_priority_k_full is 2130837566 + 3k; level 3 gives 2130837566 + 9 =
         * 2130837575.
         */
        public static final int btg_icon_priority_0_full = 2130837566;
        public static final int btg_icon_priority_0_normal = 2130837567;
        public static final int btg_icon_priority_0_selected = 2130837568;
        public static final int btg_icon_priority_1_full = 2130837569;
        public static final int btg_icon_priority_1_normal = 2130837570;
        public static final int btg_icon_priority_1_selected = 2130837571;
        public static final int btg_icon_priority_2_full = 2130837572;
        public static final int btg_icon_priority_2_normal = 2130837573;
        public static final int btg_icon_priority_2_selected = 2130837574;
        public static final int btg_icon_priority_3_full = 2130837575;
        public static final int btg_icon_priority_3_normal = 2130837576;
        public static final int btg_icon_priority_3_selected = 2130837577;
        public static final int btg_icon_quick_signin_normal = 2130837578;
        public static final int btg_icon_quick_signin_selected = 2130837579;
        public static final int btg_icon_report_normal = 2130837580;
        public static final int btg_icon_report_pressed = 2130837581;
        public static final int btg_icon_tag_pin = 2130837582;
        public static final int btg_icon_tag_priority = 2130837583;
        public static final int btg_icon_tick_normal = 2130837584;
        public static final int btg_icon_tick_pressed = 2130837585;
        public static final int btg_icon_tips_tag_1 = 2130837586;
        public static final int btg_icon_tips_tag_2 = 2130837587;
        public static final int btg_icon_tips_tag_3 = 2130837588;
        public static final int btg_icon_user_normal = 2130837589;
        public static final int btg_icon_user_pressed = 2130837590;
        public static final int btg_line_horizontal = 2130837591;
        public static final int btg_line_vertical = 2130837592;
        public static final int btg_logo = 2130837593;
        public static final int btg_text_black = 2130837594;
        public static final int btg_text_white = 2130837595;
        public static final int btn_main_selector = 2130837596;
        public static final int btn_selector = 2130837597;
        public static final int btn_white_selector = 2130837598;
        public static final int button_bg = 2130837599;
        public static final int car_bg = 2130837600;
        /**
         * The chatfrom and chatto sets each take four values in the order bg, focused, normal,
         * pressed, so every chatto_ value is its chatfrom_ counterpart + 4, for example pressed is
         * 2130837604 and 2130837608.
         */
        public static final int chatfrom_bg = 2130837601;
        public static final int chatfrom_bg_focused = 2130837602;
        public static final int chatfrom_bg_normal = 2130837603;
        public static final int chatfrom_bg_pressed = 2130837604;
        public static final int chatto_bg = 2130837605;
        public static final int chatto_bg_focused = 2130837606;
        public static final int chatto_bg_normal = 2130837607;
        public static final int chatto_bg_pressed = 2130837608;
        public static final int check_box_bg = 2130837609;
        public static final int contact_select_pinyin_bg = 2130837610;
        public static final int daily_table_line = 2130837611;
        public static final int default_ptr_flip = 2130837612;
        public static final int default_ptr_rotate = 2130837613;
        public static final int dialog_bg = 2130837614;
        public static final int dialog_title_bg = 2130837615;
        public static final int edit_background = 2130837616;
        public static final int edit_seach = 2130837617;
        public static final int edittext1 = 2130837618;
        public static final int edt_background = 2130837619;
        public static final int em_mm_title_remove = 2130837620;
        public static final int emotionstore_progresscancelbtn = 2130837621;
        public static final int footer_text_color = 2130837622;
        public static final int goods = 2130837623;
        public static final int goods2 = 2130837624;
        public static final int gray_dots = 2130837625;
        public static final int guide_hover_icon = 2130837626;
        public static final int guide_icon = 2130837627;
        public static final int guide_img1 = 2130837628;
        public static final int guide_img2 = 2130837629;
        public static final int home = 2130837630;
        public static final int home_blue_selector = 2130837631;
        public static final int home_cleaer_bg = 2130837632;
        public static final int home_factory = 2130837633;
        public static final int home_goods = 2130837634;
        public static final int home_green_selector = 2130837635;
        public static final int home_icon_focues = 2130837636;
        public static final int home_location = 2130837637;
        public static final int home_msg = 2130837638;
        public static final int home_organle_selector = 2130837639;
        public static final int home_parts = 2130837640;
        public static final int home_persion_f = 2130837641;
        public static final int home_person = 2130837642;
        public static final int home_red_selector = 2130837643;
        public static final int home_selected = 2130837644;
        public static final int home_sercices_f = 2130837645;
        public static final int home_services = 2130837646;
        public static final int home_waste = 2130837647;
        public static final int ic_apay = 2130837648;
        public static final int ic_check = 2130837649;
        public static final int ic_wallet_big = 2130837650;
        public static final int ic_wechat = 2130837651;
        public static final int icon_add = 2130837652;
        public static final int icon_back = 2130837653;
        /**
         * icon_circle, icon_circle1 and icon_circle2 are consecutive, 2130837654 to 2130837656.
         */
        public static final int icon_circle = 2130837654;
        public static final int icon_circle1 = 2130837655;
        public static final int icon_circle2 = 2130837656;
        public static final int icon_close = 2130837657;
        public static final int icon_collect1 = 2130837658;
        public static final int icon_collect2 = 2130837659;
        public static final int icon_contact_service = 2130837660;
        public static final int icon_count = 2130837661;
        public static final int icon_gouwuche = 2130837662;
        public static final int icon_head = 2130837663;
        public static final int icon_lately_manage = 2130837664;
        public static final int icon_listfabu = 2130837665;
        public static final int icon_listshoucang = 2130837666;
        public static final int icon_listxitong = 2130837667;
        public static final int icon_listzhanghu = 2130837668;
        public static final int icon_logistics_manage = 2130837669;
        public static final int icon_message = 2130837670;
        public static final int icon_money = 2130837671;
        public static final int icon_more = 2130837672;
        public static final int icon_navdingdan = 2130837673;
        public static final int icon_navhuiyuan = 2130837674;
        public static final int icon_navshangjia = 2130837675;
        public static final int icon_new_manage = 2130837676;
        public static final int icon_no = 2130837677;
        public static final int icon_phone = 2130837678;
        public static final int icon_position = 2130837679;
        public static final int icon_qq = 2130837680;
        public static final int icon_reduce = 2130837681;
        public static final int icon_rell = 2130837682;
        public static final int icon_search = 2130837683;
        public static final int icon_server_manage = 2130837684;
        public static final int icon_shop = 2130837685;
        public static final int icon_shop_add = 2130837686;
        public static final int icon_shop_reduce = 2130837687;
        public static final int icon_star = 2130837688;
        public static final int icon_upload_imag = 2130837689;
        public static final int icon_weixin = 2130837690;
        public static final int icon_yes = 2130837691;
        public static final int iconfont_back = 2130837692;
        public static final int img_loader = 2130837693;
        public static final int img_loader_circle = 2130837694;
        public static final int indicator_arrow = 2130837695;
        public static final int indicator_bg_bottom = 2130837696;
        public static final int indicator_bg_top = 2130837697;
        public static final int layout_bg1 = 2130837698;
        public static final int layout_serch = 2130837699;
        public static final int line_red_selector = 2130837700;
        public static final int list_selector = 2130837701;
        public static final int loading_back = 2130837702;
        public static final int location_foues = 2130837703;
        public static final int login_btn_selector = 2130837704;
        public static final int login_logo = 2130837705;
        public static final int login_password = 2130837706;
        public static final int login_tv_selector = 2130837707;
        public static final int login_user = 2130837708;
        public static final int lunch = 2130837709;
        public static final int merch_menu = 2130837710;
        public static final int message_focues = 2130837711;
        public static final int mine_mangage_bg = 2130837712;
        public static final int mine_right = 2130837713;
        public static final int mini_avatar_shadow = 2130837714;
        public static final int my_order_selector = 2130837715;
        public static final int no_check = 2130837716;
        public static final int pay_way3x = 2130837717;
        public static final int pb_download = 2130837718;
        public static final int pb_download_bg = 2130837719;
        public static final int pic_failed_to_load = 2130837720;
        public static final int point = 2130837721;
        public static final int pop_image_back = 2130837722;
        public static final int pop_settlent = 2130837723;
        public static final int prog_download = 2130837724;
        public static final int regist_address = 2130837725;
        public static final int regist_again_psd = 2130837726;
        public static final int regist_cop = 2130837727;
        public static final int regist_message = 2130837728;
        public static final int regist_password = 2130837729;
        public static final int regist_people = 2130837730;
        public static final int s_jr_ico = 2130837731;
        public static final int sample1 = 2130837732;
        public static final int search = 2130837733;
        public static final int search_bar_icon_normal = 2130837734;
        public static final int selector_collection = 2130837735;
        public static final int selector_home = 2130837736;
        public static final int selector_home_person = 2130837737;
        public static final int selector_home_services = 2130837738;
        public static final int shap_kong_hui = 2130837739;
        public static final int shape_bt_hui = 2130837740;
        public static final int shape_bt_red = 2130837741;
        public static final int shape_login_register = 2130837742;
        public static final int shape_point_bg_enable = 2130837743;
        public static final int shape_point_bg_normal = 2130837744;
        public static final int shape_stroke_hui = 2130837745;
        public static final int shop_ico = 2130837746;
        public static final int show_head_toast_bg = 2130837747;
        public static final int sidebar_background = 2130837748;
        /**
         * Alphabetical order puts spinner_10 and spinner_11 right after spinner_1, so the suffix
         * is not an offset: spinner_0 + 2 is 2130837752, which is spinner_10, while spinner_2 is
         * 2130837754. Stepping through these frames by adding to spinner_0 reaches the wrong
         * entries from the third frame onward.
         */
        public static final int spinner = 2130837749;
        public static final int spinner_0 = 2130837750;
        public static final int spinner_1 = 2130837751;
        public static final int spinner_10 = 2130837752;
        public static final int spinner_11 = 2130837753;
        public static final int spinner_2 = 2130837754;
        public static final int spinner_3 = 2130837755;
        public static final int spinner_4 = 2130837756;
        public static final int spinner_5 = 2130837757;
        public static final int spinner_6 = 2130837758;
        public static final int spinner_7 = 2130837759;
        public static final int spinner_8 = 2130837760;
        public static final int spinner_9 = 2130837761;
        public static final int test = 2130837762;
        public static final int test2 = 2130837763;
        public static final int text_angle = 2130837764;
        public static final int text_angle_gray = 2130837765;
        public static final int text_angle_right = 2130837766;
        public static final int title_search = 2130837767;
        public static final int topbar_background = 2130837768;
        public static final int tv_contact_selector = 2130837769;
        public static final int tv_red_frame = 2130837770;
        public static final int tv_red_frame_bg = 2130837771;
        /**
         * The sixteen umeng_socialize_ drawables run 2130837772 to 2130837787 in listing order,
         * right after tv_red_frame_bg (2130837771).
         */
        public static final int umeng_socialize_back_icon = 2130837772;
        public static final int umeng_socialize_btn_bg = 2130837773;
        public static final int umeng_socialize_copy = 2130837774;
        public static final int umeng_socialize_copyurl = 2130837775;
        public static final int umeng_socialize_delete = 2130837776;
        public static final int umeng_socialize_edit_bg = 2130837777;
        public static final int umeng_socialize_fav = 2130837778;
        public static final int umeng_socialize_menu_default = 2130837779;
        public static final int umeng_socialize_more = 2130837780;
        public static final int umeng_socialize_qq = 2130837781;
        public static final int umeng_socialize_qzone = 2130837782;
        public static final int umeng_socialize_share_music = 2130837783;
        public static final int umeng_socialize_share_video = 2130837784;
        public static final int umeng_socialize_share_web = 2130837785;
        public static final int umeng_socialize_wechat = 2130837786;
        public static final int umeng_socialize_wxcircle = 2130837787;
        public static final int underline_bottom = 2130837788;
        public static final int view = 2130837789;
        public static final int view_selected = 2130837790;
        public static final int weixin_icon = 2130837791;
        public static final int white_dots = 2130837792;
        public static final int yes_check = 2130837793;
        /**
         * The last entry, at position 290, gives the group maximum 2130837504 + 290 = 2130837794.
         */
        public static final int zhifubao = 2130837794;
    }

    /**
     * Holds 78 entries spanning 2131165184 to 2131165261. Seventeen of them take the low values
     * 2131165184 to 2131165200 regardless of where they appear in the listing, and the remaining
     * 61 run from 2131165201 in listing order. The first listed entry is therefore the
     * 18th-smallest value.
     */
    public static final class Dimen {
        /**
         * Opens the in-order run at 2131165201, one above city_sider_size, even though it is
         * listed before every entry of the low run.
         */
        public static final int activity_horizontal_margin = 2131165201;
        public static final int activity_vertical_margin = 2131165202;
        /**
         * Begins the low run at the group minimum, 2131165184. The run continues with biglarge
         * (185), cover_size (186) and the home_ and img_goods_ entries up to 193, then large,
         * middle, small and tiny (194 to 197) and the two umeng_ entries (198, 199).
         */
        public static final int alphabet_size = 2131165184;
        public static final int biglarge = 2131165185;
        public static final int btg_fab_action_offset = 2131165203;
        public static final int btg_fab_action_size = 2131165204;
        public static final int btg_fab_menu_base_size = 2131165205;
        public static final int btg_fab_menu_item_overshoot = 2131165206;
        public static final int btg_fab_menu_item_size = 2131165207;
        public static final int btg_fab_menu_item_spacing = 2131165208;
        public static final int btg_global_font_big = 2131165209;
        public static final int btg_global_font_grand = 2131165210;
        public static final int btg_global_font_great = 2131165211;
        public static final int btg_global_font_large = 2131165212;
        public static final int btg_global_font_less_big = 2131165213;
        public static final int btg_global_font_standard = 2131165214;
        public static final int btg_global_margin_great = 2131165215;
        public static final int btg_global_margin_large = 2131165216;
        public static final int btg_global_margin_standard = 2131165217;
        public static final int btg_global_margin_tiny = 2131165218;
        public static final int btg_guide_button_height = 2131165219;
        public static final int btg_guide_view_width = 2131165220;
        public static final int btg_login_captcha_width = 2131165221;
        public static final int btg_login_dialog_width = 2131165222;
        public static final int btg_login_logo_height = 2131165223;
        public static final int btg_login_logo_width = 2131165224;
        public static final int btg_login_margin_top = 2131165225;
        public static final int btg_login_text_height = 2131165226;
        public static final int btg_quick_signin_height = 2131165227;
        public static final int btg_quick_signin_item_height = 2131165228;
        public static final int btg_report_dialog_btn_height = 2131165229;
        public static final int btg_report_dialog_btn_width = 2131165230;
        public static final int btg_report_dialog_height = 2131165231;
        public static final int btg_report_dialog_margin_top = 2131165232;
        public static final int btg_report_dialog_picker_height = 2131165233;
        public static final int btg_report_dialog_width = 2131165234;
        public static final int btg_report_member_icon_size = 2131165235;
        public static final int btg_report_member_item_height = 2131165236;
        public static final int btg_report_member_item_width = 2131165237;
        public static final int btg_report_tag_assignee_size = 2131165238;
        public static final int btg_report_tag_state_text_width = 2131165239;
        public static final int btg_report_top_height = 2131165240;
        public static final int btg_tag_height_max = 2131165241;
        public static final int btg_tag_ripple_foreground_size = 2131165242;
        public static final int btg_tag_ripple_size = 2131165243;
        public static final int btn_padding = 2131165244;
        public static final int cicle_size = 2131165245;
        /**
         * Ends the low run at 2131165200 even though, by name, it sits among the in-order entries.
         */
        public static final int city_sider_size = 2131165200;
        public static final int common_edit_padding = 2131165246;
        public static final int cover_size = 2131165186;
        public static final int dimensional_paddtop = 2131165247;
        public static final int edittext_textsize = 2131165248;
        public static final int header_footer_left_right_padding = 2131165249;
        public static final int header_footer_top_bottom_padding = 2131165250;
        public static final int home_height_margin = 2131165187;
        public static final int home_iamgesize = 2131165188;
        /**
         * home_paddingTop (2131165189) comes before home_paddingright (2131165190) because
         * uppercase T sorts before lowercase r.
         */
        public static final int home_paddingTop = 2131165189;
        public static final int home_paddingright = 2131165190;
        public static final int home_title_paddingtop = 2131165251;
        public static final int home_width_margin = 2131165191;
        public static final int image_widht_height = 2131165252;
        public static final int image_widht_width = 2131165253;
        public static final int img_goods_height = 2131165192;
        public static final int img_goods_width = 2131165193;
        public static final int indicator_corner_radius = 2131165254;
        public static final int indicator_internal_padding = 2131165255;
        public static final int indicator_right_padding = 2131165256;
        public static final int large = 2131165194;
        public static final int line_min = 2131165257;
        public static final int middle = 2131165195;
        public static final int padding_common = 2131165258;
        public static final int row_padding = 2131165259;
        public static final int small = 2131165196;
        public static final int tiny = 2131165197;
        public static final int tv_select_padding = 2131165260;
        /**
         * Both umeng_ dimensions belong to the low run, 2131165198 and 2131165199, and are not
         * numbered after tv_select_padding (2131165260).
         */
        public static final int umeng_socialize_pad_window_height = 2131165198;
        public static final int umeng_socialize_pad_window_width = 2131165199;
        public static final int widget_padding = 2131165261;
    }

    /**
     * Holds 67 entries spanning 2131099648 to 2131099714. The sixteen umeng_ names take the lowest
     * values, 2131099648 to 2131099663, and the remaining 51 run from 2131099664 in listing order.
     */
    public static final class Color2 {
        /**
         * Listed first because uppercase T sorts before every lowercase letter, and numbered first
         * in the in-order run, 2131099664, followed by blue at 2131099665.
         */
        public static final int TextTitle = 2131099664;
        public static final int blue = 2131099665;
        public static final int btg_global_black = 2131099666;
        public static final int btg_global_black_content = 2131099667;
        public static final int btg_global_black_title = 2131099668;
        public static final int btg_global_gray = 2131099669;
        public static final int btg_global_light_white = 2131099670;
        public static final int btg_global_text_blue = 2131099671;
        public static final int btg_global_translucent_white = 2131099672;
        public static final int btg_global_transparent = 2131099673;
        public static final int btn_transparent = 2131099674;
        public static final int car_sub_bg = 2131099675;
        public static final int colorAccent = 2131099676;
        public static final int colorPrimary = 2131099677;
        public static final int colorPrimaryDark = 2131099678;
        public static final int contact_service = 2131099679;
        public static final int dialog_edit = 2131099680;
        public static final int dialog_title = 2131099681;
        public static final int dialog_title_bg = 2131099682;
        public static final int dimen_hiht_color = 2131099683;
        public static final int editColor = 2131099684;
        public static final int editHintColor = 2131099685;
        public static final int gray = 2131099686;
        public static final int green = 2131099687;
        public static final int greens = 2131099688;
        public static final int home_foot_bg = 2131099689;
        public static final int home_foot_textF = 2131099690;
        public static final int home_foot_textN = 2131099691;
        public static final int home_goods_price = 2131099692;
        public static final int home_goods_text = 2131099693;
        public static final int home_title = 2131099694;
        public static final int line_head_line = 2131099695;
        public static final int line_home_bg = 2131099696;
        public static final int line_main = 2131099697;
        public static final int line_mine = 2131099698;
        public static final int login_red_select = 2131099699;
        public static final int login_text_select = 2131099700;
        public static final int main_background = 2131099701;
        public static final int main_color = 2131099702;
        public static final int menu_item_press = 2131099703;
        public static final int mine_cliy = 2131099704;
        public static final int oralage = 2131099705;
        public static final int order_bg = 2131099706;
        public static final int red = 2131099707;
        public static final int resport_line = 2131099708;
        public static final int selectColor = 2131099709;
        public static final int title_bg = 2131099710;
        public static final int title_textColor = 2131099711;
        public static final int transparent = 2131099712;
        public static final int txt_bg = 2131099713;
        /**
         * Holds the group minimum, 2131099648, even though the umeng_ names sort near the end.
         */
        public static final int umeng_socialize_color_group = 2131099648;
        public static final int umeng_socialize_comments_bg = 2131099649;
        public static final int umeng_socialize_divider = 2131099650;
        public static final int umeng_socialize_edit_bg = 2131099651;
        public static final int umeng_socialize_grid_divider_line = 2131099652;
        public static final int umeng_socialize_list_item_bgcolor = 2131099653;
        public static final int umeng_socialize_list_item_textcolor = 2131099654;
        public static final int umeng_socialize_shareactivity = 2131099655;
        public static final int umeng_socialize_shareactivitydefault = 2131099656;
        public static final int umeng_socialize_text_friends_list = 2131099657;
        public static final int umeng_socialize_text_share_content = 2131099658;
        public static final int umeng_socialize_text_time = 2131099659;
        public static final int umeng_socialize_text_title = 2131099660;
        public static final int umeng_socialize_text_ucenter = 2131099661;
        public static final int umeng_socialize_ucenter_bg = 2131099662;
        public static final int umeng_socialize_web_bg = 2131099663;
        /**
         * Holds the group maximum, 2131099714, and continues the in-order run from txt_bg
         * (2131099713) past the umeng_ block.
         */
        public static final int white = 2131099714;
    }

    /**
     * Holds 24 entries, 2130771968 to 2130771991. The values follow the layout of the Styleable
     * tables, not the listing. The btg_ entries take 968 to 970, the ptr entries take 971 to 989
     * in the element order of Styleable.PullToRefresh, and gap and animDuration take 990 and 991.
     */
    public static final class Attr {
        public static final int animDuration = 2130771991;
        /**
         * The group minimum, 2130771968, which appears in Styleable only as element 3 of
         * BtgHorizontalListView.
         */
        public static final int btg_dividerWidth = 2130771968;
        public static final int btg_rv_background = 2130771969;
        public static final int btg_rv_foreground = 2130771970;
        /**
         * gap (2130771990) and animDuration (2130771991) are elements 0 and 1 of
         * Styleable.VerticalBannerView, matching VerticalBannerView_gap = 0 and
         * VerticalBannerView_animDuration = 1.
         */
        public static final int gap = 2130771990;
        /**
         * Equals 2130771971 + 16, the element at Styleable.PullToRefresh_ptrAdapterViewBackground
         * = 16.
         */
        public static final int ptrAdapterViewBackground = 2130771987;
        public static final int ptrAnimationStyle = 2130771983;
        public static final int ptrDrawable = 2130771977;
        public static final int ptrDrawableBottom = 2130771989;
        public static final int ptrDrawableEnd = 2130771979;
        public static final int ptrDrawableStart = 2130771978;
        public static final int ptrDrawableTop = 2130771988;
        public static final int ptrHeaderBackground = 2130771972;
        public static final int ptrHeaderSubTextColor = 2130771974;
        public static final int ptrHeaderTextAppearance = 2130771981;
        public static final int ptrHeaderTextColor = 2130771973;
        public static final int ptrListViewExtrasEnabled = 2130771985;
        /**
         * Worked link: Styleable.PullToRefresh_ptrMode is 4, and PullToRefresh[4] is 2130771975,
         * this value. Renumbering this entry without updating that array breaks the match.
         */
        public static final int ptrMode = 2130771975;
        public static final int ptrOverScroll = 2130771980;
        public static final int ptrRefreshableViewBackground = 2130771971;
        public static final int ptrRotateDrawableWhilePulling = 2130771986;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771984;
        public static final int ptrShowIndicator = 2130771976;
        public static final int ptrSubHeaderTextAppearance = 2130771982;
    }

    /**
     * Holds 69 entries spanning 2131296256 to 2131296324. ACPLDialog takes 256, the two Theme_UM
     * entries take 257 and 258, and the seven umeng_socialize_ entries take 259 to 265. Every
     * other entry runs from BtgAlertDialog at 266 in listing order.
     */
    public static final class Style {
        /**
         * Holds the group minimum, 2131296256, and is followed in value by Theme_UMDefault, not by
         * BtgAlertDialog.
         */
        public static final int ACPLDialog = 2131296256;
        public static final int BtgAlertDialog = 2131296266;
        public static final int BtnSelectStyle = 2131296267;
        public static final int CommonButtonStyle = 2131296268;
        public static final int CommonEditTextStyle = 2131296269;
        public static final int CommonLayout = 2131296270;
        public static final int CommonLayout_10 = 2131296271;
        public static final int CommonOneLineEditTextStyle = 2131296272;
        public static final int CommonTextStyle = 2131296273;
        public static final int CommonTitleTextViewStyle = 2131296274;
        public static final int GridViewItemImg = 2131296275;
        public static final int HomeMessageStyle = 2131296276;
        public static final int MyDialogStyle = 2131296277;
        public static final int MyProgressBarH = 2131296278;
        public static final int ProgressHUD = 2131296279;
        public static final int ScrollGridView = 2131296280;
        public static final int SearChEditStyle = 2131296281;
        /**
         * By spelling, these two fall between SearChEditStyle (2131296281) and TvSelectStyle
         * (2131296282), but their values are 2131296257 and 2131296258, near the bottom of the
         * group.
         */
        public static final int Theme_UMDefault = 2131296257;
        public static final int Theme_UMDialog = 2131296258;
        public static final int TvSelectStyle = 2131296282;
        /**
         * The lowercase btg_ styles continue straight after TvSelectStyle, so
         * btg_global_text_btn_negative is 2131296282 + 1 = 2131296283.
         */
        public static final int btg_global_text_btn_negative = 2131296283;
        public static final int btg_global_text_btn_positive = 2131296284;
        public static final int btg_global_text_content = 2131296285;
        public static final int btg_global_text_gray = 2131296286;
        public static final int btg_progress_dialog = 2131296287;
        public static final int btg_tag_priority_text_light_content = 2131296288;
        public static final int chat_content_date_style = 2131296289;
        public static final int chat_text_date_style = 2131296290;
        public static final int chat_text_name_style = 2131296291;
        public static final int checkOrderUserName = 2131296292;
        public static final int commitStyle = 2131296293;
        public static final int customCheckboxStyle = 2131296294;
        public static final int customerDialog = 2131296295;
        public static final int customerSidebar = 2131296296;
        public static final int editview_style = 2131296297;
        public static final int footbar = 2131296298;
        public static final int goodsOrderTextStyle = 2131296299;
        public static final int goodsTextStyle = 2131296300;
        public static final int head_rightStyle = 2131296301;
        public static final int homeConnectServiceStyle = 2131296302;
        public static final int homeImageStyle = 2131296303;
        public static final int homePurchaseStyle = 2131296304;
        public static final int homeTextStyle = 2131296305;
        public static final int listItemRealStyle = 2131296306;
        public static final int listItemStyle = 2131296307;
        public static final int main_footbar_radio = 2131296308;
        public static final int main_menu_animstyle = 2131296309;
        public static final int mineEditItemStyle = 2131296310;
        public static final int mineImageTextStyle = 2131296311;
        public static final int mineLayoutStyle = 2131296312;
        public static final int mineReleaseItemGrayStyle = 2131296313;
        public static final int mineReleaseItemStyle = 2131296314;
        public static final int mineTextItemStyle = 2131296315;
        public static final int mineTextItemTitleStyle = 2131296316;
        public static final int noUploadImagStyle = 2131296317;
        public static final int pslv_common = 2131296318;
        public static final int selectCicly = 2131296319;
        public static final int text_description = 2131296320;
        public static final int title_style2 = 2131296321;
        public static final int title_tablestyle = 2131296322;
        /**
         * The umeng_socialize_ styles run 2131296259 to 2131296265, below every lowercase entry
         * they sort among.
         */
        public static final int umeng_socialize_action_bar_item_im = 2131296259;
        public static final int umeng_socialize_action_bar_item_tv = 2131296260;
        public static final int umeng_socialize_action_bar_itemlayout = 2131296261;
        public static final int umeng_socialize_divider = 2131296262;
        public static final int umeng_socialize_edit_padding = 2131296263;
        public static final int umeng_socialize_list_item = 2131296264;
        public static final int umeng_socialize_popup_dialog = 2131296265;
        /**
         * uploadImagStyle (2131296323) and userTextStyle (2131296324) end the in-order run that
         * BtgAlertDialog began at 2131296266.
         */
        public static final int uploadImagStyle = 2131296323;
        public static final int userTextStyle = 2131296324;
    }

    /**
     * Six consecutive values in listing order, 2130903040 to 2130903045, so each entry is
     * 2130903040 plus its position.
     */
    public static final class Mipmap {
        public static final int ic_checked = 2130903040;
        public static final int ic_uncheck = 2130903041;
        public static final int icon = 2130903042;
        public static final int me_arrow = 2130903043;
        public static final int smoothlistview_arrow = 2130903044;
        public static final int title_bg2 = 2130903045;
    }

    /**
     * Nine consecutive values in listing order, 2131034112 to 2131034120.
     */
    public static final class Anim {
        public static final int bottom_left_anim = 2131034112;
        public static final int bottom_right_anim = 2131034113;
        public static final int photo_dialog_in_anim = 2131034114;
        public static final int photo_dialog_out_anim = 2131034115;
        public static final int slide_in_from_bottom = 2131034116;
        public static final int slide_in_from_top = 2131034117;
        public static final int slide_out_to_bottom = 2131034118;
        public static final int slide_out_to_top = 2131034119;
        public static final int title_show_anim = 2131034120;
    }

    /**
     * Three consecutive values in listing order, 2131361792 to 2131361794.
     */
    public static final class IntegerRes {
        public static final int btg_report_tag_priority_name = 2131361792;
        public static final int btg_tag_priority_res = 2131361793;
        public static final int date = 2131361794;
    }

    /**
     * Pairs each int[] table with index fields named Table_entry. The index field gives the
     * position in that table, and for each entry whose name matches an Attr field, the element at
     * that position equals the Attr value. For example, PullToRefresh_ptrDrawableBottom is 18, and
     * PullToRefresh[18] is 2130771989, which is Attr.ptrDrawableBottom. The index fields are
     * listed by name, so their order in the class says nothing about their numbers.
     */
    public static final class Styleable {
        /**
         * Positions 0 to 2 of BtgHorizontalListView hold 16842976, 16843049 and 16843685, none of
         * which is declared in Attr. Only position 3 corresponds to an Attr field. Listing by name
         * puts android_divider (1) ahead of android_fadingEdgeLength (0).
         */
        public static final int BtgHorizontalListView_android_divider = 1;
        public static final int BtgHorizontalListView_android_fadingEdgeLength = 0;
        public static final int BtgHorizontalListView_android_requiresFadingEdge = 2;
        /**
         * Points to element 3, 2130771968, which equals Attr.btg_dividerWidth.
         */
        public static final int BtgHorizontalListView_btg_dividerWidth = 3;
        /**
         * Index 0 selects 2130771969 (Attr.btg_rv_background), and the next field's index 1
         * selects 2130771970 (Attr.btg_rv_foreground).
         */
        public static final int BtgRippleView_btg_rv_background = 0;
        public static final int BtgRippleView_btg_rv_foreground = 1;
        /**
         * The nineteen PullToRefresh indices use each of 0 through 18 exactly once. Because the
         * table is consecutive, the element is always 2130771971 + index; here 16 selects
         * 2130771987.
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /**
         * Index 12 selects 2130771971 + 12 = 2130771983, equal to Attr.ptrAnimationStyle.
         */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
         * Index 0 selects the first element, 2130771971, the lowest ptr value in Attr.
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * Index 1 selects 2130771991 and the next field's index 0 selects 2130771990, matching
         * Attr.animDuration and Attr.gap.
         */
        public static final int VerticalBannerView_animDuration = 1;
        public static final int VerticalBannerView_gap = 0;
        /**
         * The four elements are in ascending order, and the index fields above assume exactly this
         * order. The final modifier fixes only the array reference, so the element order is kept
         * as written only while no code writes into the array.
         */
        public static final int[] BtgHorizontalListView = {16842976, 16843049, 16843685, 2130771968};
        /**
         * Two consecutive Attr values, 2130771969 and 2130771970, at the positions named by
         * BtgRippleView_btg_rv_background and BtgRippleView_btg_rv_foreground.
         */
        public static final int[] BtgRippleView = {2130771969, 2130771970};
        /**
         * Nineteen consecutive values, 2130771971 to 2130771989. The length of 19 matches the
         * largest index, 18, plus one, so every PullToRefresh_ index stays within bounds.
         */
        public static final int[] PullToRefresh = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975,
                2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983,
                2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989};
        /**
         * Holds Attr.gap and Attr.animDuration in ascending order, at the positions given by
         * VerticalBannerView_gap = 0 and VerticalBannerView_animDuration = 1.
         */
        public static final int[] VerticalBannerView = {2130771990, 2130771991};
    }
}
