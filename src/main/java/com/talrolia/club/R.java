package com.talrolia.club;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 0x7f01001c;
        public static final int fade_out = 0x7f01001d;

        private anim() {
        }
    }

    public static final class attr {
        public static final int lineColor = 0x7f030239;
        public static final int notSelectedColor = 0x7f0302a3;
        public static final int selectedColor = 0x7f0302fc;
        public static final int textSize = 0x7f0303ba;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int purple_200 = 0x7f0500c0;
        public static final int purple_500 = 0x7f0500c1;
        public static final int purple_700 = 0x7f0500c2;
        public static final int teal_200 = 0x7f0500d0;
        public static final int teal_700 = 0x7f0500d1;
        public static final int white = 0x7f0500ef;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_add_article_sort_false = 0x7f070058;
        public static final int bg_add_article_sort_true = 0x7f070059;
        public static final int bg_chat_send = 0x7f07005a;
        public static final int bg_chat_text = 0x7f07005b;
        public static final int bg_comment_input = 0x7f07005c;
        public static final int bg_comment_tag = 0x7f07005d;
        public static final int bg_edit_user_info = 0x7f07005e;
        public static final int bg_home_notice = 0x7f07005f;
        public static final int bg_image_save = 0x7f070060;
        public static final int bg_item_chat_message = 0x7f070061;
        public static final int bg_item_chatgpt = 0x7f070062;
        public static final int bg_item_flow_false = 0x7f070063;
        public static final int bg_item_flow_true = 0x7f070064;
        public static final int bg_item_history = 0x7f070065;
        public static final int bg_landlord = 0x7f070066;
        public static final int bg_level = 0x7f070067;
        public static final int bg_main = 0x7f070068;
        public static final int bg_my_window = 0x7f070069;
        public static final int bg_reply = 0x7f07006a;
        public static final int bg_role_name = 0x7f07006b;
        public static final int bg_search_et = 0x7f07006c;
        public static final int bg_sign = 0x7f07006d;
        public static final int bg_unread = 0x7f07006e;
        public static final int bg_user_info = 0x7f07006f;
        public static final int bg_user_info_letter = 0x7f070070;
        public static final int bg_voice_gpt = 0x7f070071;
        public static final int ic_find_bg = 0x7f070086;
        public static final int ic_home_bg = 0x7f070087;
        public static final int ic_launcher_background = 0x7f070089;
        public static final int ic_launcher_foreground = 0x7f07008a;
        public static final int ic_message_bg = 0x7f07008b;
        public static final int ic_my_bg = 0x7f070090;
        public static final int ic_sheqv_bg = 0x7f070091;
        public static final int login_bg = 0x7f070092;

        private drawable() {
        }
    }

    public static final class id {
        public static final int FirstFragment = 0x7f080005;
        public static final int SecondFragment = 0x7f080011;
        public static final int action_FirstFragment_to_SecondFragment = 0x7f080037;
        public static final int action_SecondFragment_to_FirstFragment = 0x7f080038;
        public static final int add_view = 0x7f08004d;
        public static final int affirm_et = 0x7f08004e;
        public static final int affirm_view = 0x7f08004f;
        public static final int agree_with_view = 0x7f080050;
        public static final int article_title_view = 0x7f080059;
        public static final int author_view = 0x7f08005c;
        public static final int auto_ll = 0x7f080061;
        public static final int auto_sc = 0x7f080062;
        public static final int back_view = 0x7f080063;
        public static final int banner = 0x7f080064;
        public static final int bg_iv = 0x7f08006b;
        public static final int birth_date_view = 0x7f08006c;
        public static final int btn = 0x7f080070;
        public static final int buy_key_view = 0x7f080072;
        public static final int cancel_view = 0x7f080075;
        public static final int cardView = 0x7f080076;
        public static final int chat_role_view = 0x7f08007c;
        public static final int chat_time_view = 0x7f08007d;
        public static final int chat_view = 0x7f08007e;
        public static final int checkbox = 0x7f08007f;
        public static final int circleImageView = 0x7f080087;
        public static final int civ = 0x7f080089;
        public static final int cl = 0x7f08008a;
        public static final int code_et = 0x7f08008f;
        public static final int code_name_view = 0x7f080090;
        public static final int code_view = 0x7f080091;
        public static final int collect_view = 0x7f080093;
        public static final int comment_rv = 0x7f080094;
        public static final int comment_view = 0x7f080095;
        public static final int confirm_view = 0x7f080097;
        public static final int content = 0x7f080099;
        public static final int content_View = 0x7f08009b;
        public static final int content_et = 0x7f08009c;
        public static final int content_fl = 0x7f08009d;
        public static final int content_layout = 0x7f08009e;
        public static final int content_ll = 0x7f08009f;
        public static final int content_view = 0x7f0800a0;
        public static final int context_ll = 0x7f0800a1;
        public static final int context_number_view = 0x7f0800a2;
        public static final int copy_view = 0x7f0800a7;
        public static final int create_view = 0x7f0800aa;
        public static final int del_btn = 0x7f0800b3;
        public static final int delete_view = 0x7f0800b4;
        public static final int describe_view = 0x7f0800b7;
        public static final int disagree_view = 0x7f0800c3;
        public static final int editText = 0x7f0800cf;
        public static final int edit_btn = 0x7f0800d0;
        public static final int edit_view = 0x7f0800d2;
        public static final int email_et = 0x7f0800d4;
        public static final int empty_view = 0x7f0800d5;
        public static final int error_content_view = 0x7f0800da;
        public static final int error_gift_view = 0x7f0800db;
        public static final int error_mes_view = 0x7f0800dc;
        public static final int fans_ll = 0x7f0800e1;
        public static final int fans_view = 0x7f0800e2;
        public static final int find_rb = 0x7f0800e7;
        public static final int fl = 0x7f0800ea;
        public static final int follow_ll = 0x7f0800ed;
        public static final int follow_number_view = 0x7f0800ee;
        public static final int follow_rv = 0x7f0800ef;
        public static final int follow_view = 0x7f0800f0;
        public static final int forget_view = 0x7f0800f2;
        public static final int frameLayout = 0x7f0800f4;
        public static final int frameLayout2 = 0x7f0800f5;
        public static final int frameLayout3 = 0x7f0800f6;
        public static final int game_view = 0x7f0800f7;
        public static final int gemini_rl = 0x7f0800f8;
        public static final int gender_view = 0x7f0800f9;
        public static final int gift_ll = 0x7f0800fc;
        public static final int gift_rl = 0x7f0800fd;
        public static final int gift_rv = 0x7f0800fe;
        public static final int gift_total_view = 0x7f0800ff;
        public static final int gift_view = 0x7f080100;
        public static final int gpt_view = 0x7f080103;
        public static final int group_rl = 0x7f080107;
        public static final int guideline2 = 0x7f08010b;
        public static final int guideline3 = 0x7f08010c;
        public static final int guideline4 = 0x7f08010d;
        public static final int head_1 = 0x7f08010e;
        public static final int head_2 = 0x7f08010f;
        public static final int head_3 = 0x7f080110;
        public static final int head_view = 0x7f080111;
        public static final int heat_View = 0x7f080113;
        public static final int hide_view = 0x7f080114;
        public static final int history_rl = 0x7f080116;
        public static final int home_rb = 0x7f080119;
        public static final int hot_article_view = 0x7f08011c;
        public static final int icon_1 = 0x7f08011e;
        public static final int icon_3 = 0x7f08011f;
        public static final int icon_gemini = 0x7f080120;
        public static final int icon_group = 0x7f080121;
        public static final int icon_history = 0x7f080122;
        public static final int icon_rl = 0x7f080123;
        public static final int icon_set = 0x7f080124;
        public static final int icon_share = 0x7f080125;
        public static final int icon_view = 0x7f080126;
        public static final int imageView = 0x7f08012b;
        public static final int imageView2 = 0x7f08012c;
        public static final int imageView3 = 0x7f08012d;
        public static final int image_rv = 0x7f08012e;
        public static final int image_view = 0x7f08012f;
        public static final int image_view1 = 0x7f080130;
        public static final int image_view2 = 0x7f080131;
        public static final int image_view3 = 0x7f080132;
        public static final int imageview = 0x7f080138;
        public static final int intro_et = 0x7f08013a;
        public static final int intro_view = 0x7f08013b;
        public static final int invitation_code_et = 0x7f08013d;
        public static final int key_et = 0x7f080143;
        public static final int key_view = 0x7f080144;
        public static final int keyword = 0x7f080145;
        public static final int landlord_view = 0x7f080147;
        public static final int last_reply_view = 0x7f080148;
        public static final int level_view = 0x7f08014f;
        public static final int line_view = 0x7f080152;
        public static final int linearLayout = 0x7f080154;
        public static final int linearLayout2 = 0x7f080155;
        public static final int linearLayout3 = 0x7f080156;
        public static final int linearLayout4 = 0x7f080157;
        public static final int linearLayout5 = 0x7f080158;
        public static final int linearLayout6 = 0x7f080159;
        public static final int linearLayout7 = 0x7f08015a;
        public static final int ll = 0x7f08015d;
        public static final int login_btn = 0x7f08015f;
        public static final int login_view = 0x7f080160;
        public static final int logout_view = 0x7f080161;
        public static final int mes_view = 0x7f08017b;
        public static final int message_rb = 0x7f08017d;
        public static final int model_view = 0x7f080180;
        public static final int moderators_view = 0x7f080181;
        public static final int more_gemini = 0x7f080188;
        public static final int more_gpt = 0x7f080189;
        public static final int more_group = 0x7f08018a;
        public static final int more_history = 0x7f08018b;
        public static final int more_iv = 0x7f08018c;
        public static final int more_iv3 = 0x7f08018d;
        public static final int more_iv_set = 0x7f08018e;
        public static final int more_share = 0x7f08018f;
        public static final int more_view = 0x7f080190;
        public static final int my_article_rl = 0x7f0801aa;
        public static final int my_collection_rl = 0x7f0801ab;
        public static final int my_rb = 0x7f0801ac;
        public static final int nackname_et = 0x7f0801ad;
        public static final int nackname_view = 0x7f0801ae;
        public static final int name_et = 0x7f0801af;
        public static final int name_view = 0x7f0801b0;
        public static final int nav_graph = 0x7f0801b2;
        public static final int next_view = 0x7f0801ba;
        public static final int nickname1_view = 0x7f0801bb;
        public static final int nickname2_view = 0x7f0801bc;
        public static final int nickname3_view = 0x7f0801bd;
        public static final int nickname_view = 0x7f0801be;
        public static final int nine_view = 0x7f0801bf;
        public static final int notice_view = 0x7f0801c3;
        public static final int notify_rl = 0x7f0801c7;
        public static final int paging_view = 0x7f0801cd;
        public static final int passwordEt = 0x7f0801d3;
        public static final int password_et = 0x7f0801d4;
        public static final int play_view = 0x7f0801db;
        public static final int preserve_view = 0x7f0801de;
        public static final int price_view = 0x7f0801df;
        public static final int privacy_agreement_view = 0x7f0801e0;
        public static final int privacy_rl = 0x7f0801e1;
        public static final int private_letter_view = 0x7f0801e2;
        public static final int progressBar = 0x7f0801e3;
        public static final int prologue_et = 0x7f0801e6;
        public static final int publish_view = 0x7f0801e7;
        public static final int radioGroup = 0x7f0801e9;
        public static final int ranking_view = 0x7f0801ea;
        public static final int rb0 = 0x7f0801ec;
        public static final int rb1 = 0x7f0801ed;
        public static final int rb2 = 0x7f0801ee;
        public static final int recommend_view = 0x7f0801ef;
        public static final int recycle_view = 0x7f0801f1;
        public static final int register_btn = 0x7f0801f2;
        public static final int register_view = 0x7f0801f3;
        public static final int relativeLayout = 0x7f0801f4;
        public static final int relativeLayout10 = 0x7f0801f5;
        public static final int relativeLayout11 = 0x7f0801f6;
        public static final int relativeLayout12 = 0x7f0801f7;
        public static final int relativeLayout13 = 0x7f0801f8;
        public static final int relativeLayout2 = 0x7f0801f9;
        public static final int relativeLayout3 = 0x7f0801fa;
        public static final int relativeLayout4 = 0x7f0801fb;
        public static final int relativeLayout5 = 0x7f0801fc;
        public static final int relativeLayout6 = 0x7f0801fd;
        public static final int relativeLayout7 = 0x7f0801fe;
        public static final int relativeLayout8 = 0x7f0801ff;
        public static final int relativeLayout9 = 0x7f080200;
        public static final int reply_content_view = 0x7f080201;
        public static final int reply_name_view = 0x7f080202;
        public static final int reply_title_view = 0x7f080203;
        public static final int reply_view = 0x7f080204;
        public static final int reward_view = 0x7f080206;
        public static final int rg = 0x7f080207;
        public static final int rl = 0x7f08020c;
        public static final int rl10 = 0x7f08020d;
        public static final int rl2 = 0x7f08020e;
        public static final int rob_view = 0x7f08020f;
        public static final int role_name_view = 0x7f080210;
        public static final int rv = 0x7f080215;
        public static final int rv_images = 0x7f080216;
        public static final int save_view = 0x7f080219;
        public static final int scrollView2 = 0x7f080222;
        public static final int search_view = 0x7f08022d;
        public static final int seekBar = 0x7f08022f;
        public static final int send_view = 0x7f080233;
        public static final int sess_btn = 0x7f080234;
        public static final int sess_et = 0x7f080235;
        public static final int set_rl = 0x7f080236;
        public static final int share_rl = 0x7f080237;
        public static final int share_sc = 0x7f080238;
        public static final int share_sw = 0x7f080239;
        public static final int sign_view = 0x7f08023e;
        public static final int sort_rv = 0x7f080248;
        public static final int sort_view = 0x7f080249;
        public static final int sort_view2 = 0x7f08024a;
        public static final int sound_rl = 0x7f08024b;
        public static final int species1_view = 0x7f08024e;
        public static final int species2_view = 0x7f08024f;
        public static final int species3_view = 0x7f080250;
        public static final int species_ll = 0x7f080251;
        public static final int species_view = 0x7f080252;
        public static final int sq_rb = 0x7f080257;
        public static final int srl = 0x7f08025c;
        public static final int star_total_view = 0x7f080264;
        public static final int star_view = 0x7f080265;
        public static final int status_view = 0x7f08026f;
        public static final int sw = 0x7f080274;
        public static final int system_et = 0x7f080275;
        public static final int tab = 0x7f080276;
        public static final int tabLayout = 0x7f080277;
        public static final int tag_view = 0x7f080285;
        public static final int textView = 0x7f080292;
        public static final int textView2 = 0x7f080293;
        public static final int textView3 = 0x7f080294;
        public static final int textView4 = 0x7f080295;
        public static final int text_view = 0x7f080299;
        public static final int time_view = 0x7f0802a4;
        public static final int titleView = 0x7f0802a7;
        public static final int title_et = 0x7f0802a8;
        public static final int title_view = 0x7f0802aa;
        public static final int token_ll = 0x7f0802ac;
        public static final int token_view = 0x7f0802ad;
        public static final int total_view = 0x7f0802b2;
        public static final int uid_view = 0x7f0802bf;
        public static final int unread_reply_view = 0x7f0802c3;
        public static final int unread_reward_view = 0x7f0802c4;
        public static final int unread_star_view = 0x7f0802c5;
        public static final int unread_view = 0x7f0802c6;
        public static final int update_btn = 0x7f0802c8;
        public static final int update_view = 0x7f0802c9;
        public static final int upper_view = 0x7f0802ca;
        public static final int usage_view = 0x7f0802cb;
        public static final int user_agreement_view = 0x7f0802cd;
        public static final int user_name_view = 0x7f0802ce;
        public static final int user_rl = 0x7f0802cf;
        public static final int usernameEt = 0x7f0802d0;
        public static final int username_et = 0x7f0802d1;
        public static final int username_view = 0x7f0802d2;
        public static final int view = 0x7f0802d4;
        public static final int view2 = 0x7f0802d5;
        public static final int view3 = 0x7f0802d6;
        public static final int view4 = 0x7f0802d7;
        public static final int viewPager = 0x7f0802d8;
        public static final int view_pager = 0x7f0802db;
        public static final int viewpager = 0x7f0802e0;
        public static final int views_view = 0x7f0802e1;
        public static final int vip_time_view = 0x7f0802e2;
        public static final int voice_ll = 0x7f0802e5;
        public static final int voice_sc = 0x7f0802e6;
        public static final int voice_view = 0x7f0802e7;
        public static final int webView = 0x7f0802e8;
        public static final int wheel_view = 0x7f0802e9;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_article = 0x7f0b001c;
        public static final int activity_article_details = 0x7f0b001d;
        public static final int activity_article_reward = 0x7f0b001e;
        public static final int activity_chat = 0x7f0b001f;
        public static final int activity_collect = 0x7f0b0020;
        public static final int activity_edit_gpt_activity = 0x7f0b0021;
        public static final int activity_edit_user_info = 0x7f0b0022;
        public static final int activity_follow_fans = 0x7f0b0023;
        public static final int activity_forget = 0x7f0b0024;
        public static final int activity_gemini_key = 0x7f0b0025;
        public static final int activity_history = 0x7f0b0026;
        public static final int activity_home = 0x7f0b0027;
        public static final int activity_image = 0x7f0b0028;
        public static final int activity_invite = 0x7f0b0029;
        public static final int activity_login = 0x7f0b002a;
        public static final int activity_main = 0x7f0b002b;
        public static final int activity_my_article = 0x7f0b002c;
        public static final int activity_my_gptactivity = 0x7f0b002d;
        public static final int activity_notify = 0x7f0b002e;
        public static final int activity_ranking = 0x7f0b002f;
        public static final int activity_register = 0x7f0b0030;
        public static final int activity_reply = 0x7f0b0031;
        public static final int activity_reward = 0x7f0b0032;
        public static final int activity_search = 0x7f0b0033;
        public static final int activity_set = 0x7f0b0034;
        public static final int activity_set_chat = 0x7f0b0035;
        public static final int activity_share_gpt_activity = 0x7f0b0036;
        public static final int activity_sort_details = 0x7f0b0037;
        public static final int activity_sort_list = 0x7f0b0038;
        public static final int activity_species = 0x7f0b0039;
        public static final int activity_star = 0x7f0b003a;
        public static final int activity_token = 0x7f0b003b;
        public static final int activity_update_article = 0x7f0b003c;
        public static final int activity_user_info = 0x7f0b003d;
        public static final int activity_web = 0x7f0b003e;
        public static final int dialog_agreement = 0x7f0b004f;
        public static final int dialog_article_edit = 0x7f0b0050;
        public static final int dialog_comment = 0x7f0b0051;
        public static final int dialog_confirm = 0x7f0b0052;
        public static final int dialog_gift = 0x7f0b0053;
        public static final int dialog_gift_confirm = 0x7f0b0054;
        public static final int dialog_intro = 0x7f0b0055;
        public static final int dialog_loading = 0x7f0b0056;
        public static final int dialog_slelect_gender = 0x7f0b0057;
        public static final int dialog_update = 0x7f0b0058;
        public static final int fragment_article_list = 0x7f0b0059;
        public static final int fragment_article_search = 0x7f0b005a;
        public static final int fragment_chat_g_p_t = 0x7f0b005b;
        public static final int fragment_chat_g_p_t_sort = 0x7f0b005c;
        public static final int fragment_home = 0x7f0b005d;
        public static final int fragment_image = 0x7f0b005e;
        public static final int fragment_message = 0x7f0b005f;
        public static final int fragment_my = 0x7f0b0060;
        public static final int fragment_search_history = 0x7f0b0061;
        public static final int fragment_search_result = 0x7f0b0062;
        public static final int fragment_sort = 0x7f0b0063;
        public static final int fragment_user_share_g_p_t = 0x7f0b0064;
        public static final int fragment_video = 0x7f0b0065;
        public static final int item_add_article_sort = 0x7f0b0066;
        public static final int item_add_artilce_image = 0x7f0b0067;
        public static final int item_article = 0x7f0b0068;
        public static final int item_article_comment = 0x7f0b0069;
        public static final int item_article_gift = 0x7f0b006a;
        public static final int item_article_reply_comment = 0x7f0b006b;
        public static final int item_bt_flow = 0x7f0b006c;
        public static final int item_chat_gpt_sort = 0x7f0b006d;
        public static final int item_chat_left = 0x7f0b006e;
        public static final int item_chat_right = 0x7f0b006f;
        public static final int item_chat_role = 0x7f0b0070;
        public static final int item_chatgpt = 0x7f0b0071;
        public static final int item_details_image = 0x7f0b0072;
        public static final int item_flow = 0x7f0b0073;
        public static final int item_follow_fans = 0x7f0b0074;
        public static final int item_game = 0x7f0b0075;
        public static final int item_gemini_key = 0x7f0b0076;
        public static final int item_gift = 0x7f0b0077;
        public static final int item_history = 0x7f0b0078;
        public static final int item_home_banner = 0x7f0b0079;
        public static final int item_hot_article = 0x7f0b007a;
        public static final int item_message = 0x7f0b007b;
        public static final int item_moderators = 0x7f0b007c;
        public static final int item_mygpt = 0x7f0b007d;
        public static final int item_ranking = 0x7f0b007e;
        public static final int item_recommend_ai = 0x7f0b007f;
        public static final int item_reply = 0x7f0b0080;
        public static final int item_reward = 0x7f0b0081;
        public static final int item_sort = 0x7f0b0082;
        public static final int item_star_info = 0x7f0b0083;
        public static final int item_user_reward = 0x7f0b0084;
        public static final int item_views_history = 0x7f0b0085;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg = 0x7f0d0000;
        public static final int duixv = 0x7f0d0001;
        public static final int ic_9_9 = 0x7f0d0002;
        public static final int ic_add_image = 0x7f0d0003;
        public static final int ic_arrow_left = 0x7f0d0004;
        public static final int ic_arrow_right = 0x7f0d0005;
        public static final int ic_back_white = 0x7f0d0006;
        public static final int ic_chat = 0x7f0d0007;
        public static final int ic_chat_empty = 0x7f0d0008;
        public static final int ic_collect = 0x7f0d0009;
        public static final int ic_collect_false = 0x7f0d000a;
        public static final int ic_collect_true = 0x7f0d000b;
        public static final int ic_delete = 0x7f0d000c;
        public static final int ic_empty = 0x7f0d000d;
        public static final int ic_error = 0x7f0d000e;
        public static final int ic_find1 = 0x7f0d000f;
        public static final int ic_find2 = 0x7f0d0010;
        public static final int ic_follow = 0x7f0d0011;
        public static final int ic_gemini = 0x7f0d0012;
        public static final int ic_gift = 0x7f0d0013;
        public static final int ic_gpt = 0x7f0d0014;
        public static final int ic_group = 0x7f0d0015;
        public static final int ic_heat = 0x7f0d0016;
        public static final int ic_history_set = 0x7f0d0017;
        public static final int ic_home1 = 0x7f0d0018;
        public static final int ic_home2 = 0x7f0d0019;
        public static final int ic_home_reward = 0x7f0d001a;
        public static final int ic_invitation = 0x7f0d001b;
        public static final int ic_launcher = 0x7f0d001c;
        public static final int ic_launcher_round = 0x7f0d001d;
        public static final int ic_mes_48 = 0x7f0d001e;
        public static final int ic_message1 = 0x7f0d001f;
        public static final int ic_message2 = 0x7f0d0020;
        public static final int ic_more = 0x7f0d0021;
        public static final int ic_more2 = 0x7f0d0022;
        public static final int ic_more3 = 0x7f0d0023;
        public static final int ic_my1 = 0x7f0d0024;
        public static final int ic_my2 = 0x7f0d0025;
        public static final int ic_notice = 0x7f0d0026;
        public static final int ic_play_voice = 0x7f0d0027;
        public static final int ic_play_voice_2 = 0x7f0d0028;
        public static final int ic_publish = 0x7f0d0029;
        public static final int ic_ranking = 0x7f0d002a;
        public static final int ic_reply = 0x7f0d002b;
        public static final int ic_reward = 0x7f0d002c;
        public static final int ic_rob = 0x7f0d002d;
        public static final int ic_search_min_white = 0x7f0d002e;
        public static final int ic_search_white = 0x7f0d002f;
        public static final int ic_set = 0x7f0d0030;
        public static final int ic_share = 0x7f0d0031;
        public static final int ic_sheqv1 = 0x7f0d0032;
        public static final int ic_sheqv2 = 0x7f0d0033;
        public static final int ic_sign = 0x7f0d0034;
        public static final int ic_star = 0x7f0d0035;
        public static final int ic_star_32 = 0x7f0d0036;
        public static final int ic_star_48 = 0x7f0d0037;
        public static final int ic_star_false = 0x7f0d0038;
        public static final int ic_star_true = 0x7f0d0039;
        public static final int ic_trend_gender_female = 0x7f0d003a;
        public static final int ic_trend_gender_male = 0x7f0d003b;
        public static final int ic_video_set = 0x7f0d003c;
        public static final int ic_views = 0x7f0d003d;
        public static final int ic_views_48 = 0x7f0d003e;
        public static final int ic_voice = 0x7f0d003f;
        public static final int leto_mgc_rank_top_first_bg = 0x7f0d0040;
        public static final int logo = 0x7f0d0041;
        public static final int ranking_1 = 0x7f0d0042;
        public static final int ranking_2 = 0x7f0d0043;
        public static final int ranking_3 = 0x7f0d0044;
        public static final int test = 0x7f0d0045;
        public static final int update = 0x7f0d0046;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 0x7f0e0000;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int fe = 0x7f100000;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f11001c;
        public static final int cancel = 0x7f110028;
        public static final int confirm = 0x7f11002e;
        public static final int first_fragment_label = 0x7f110033;
        public static final int hello_blank_fragment = 0x7f110034;
        public static final int hello_first_fragment = 0x7f110035;
        public static final int hello_second_fragment = 0x7f110036;
        public static final int next = 0x7f110074;
        public static final int previous = 0x7f11007a;
        public static final int second_fragment_label = 0x7f11007c;
        public static final int species = 0x7f11007d;
        public static final int title_activity_article_details = 0x7f110090;
        public static final int title_activity_species = 0x7f110091;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogAnimation = 0x7f1200e7;
        public static final int Theme_Talrolia = 0x7f1201a3;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FlowLayout = {0x7f0301e3, 0x7f03023b};
        public static final int FlowLayout_itemSpacing = 0x00000000;
        public static final int FlowLayout_lineSpacing = 0x00000001;
        public static final int[] WheelView = {com.talrolia.club.R.attr.lineColor, com.talrolia.club.R.attr.notSelectedColor, com.talrolia.club.R.attr.selectedColor, com.talrolia.club.R.attr.textSize};
        public static final int WheelView_lineColor = 0x00000000;
        public static final int WheelView_notSelectedColor = 0x00000001;
        public static final int WheelView_selectedColor = 0x00000002;
        public static final int WheelView_textSize = 0x00000003;

        private styleable() {
        }
    }
}
