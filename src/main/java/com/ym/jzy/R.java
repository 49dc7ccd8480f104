package com.ym.jzy;

public final class R {
    public static final class color {

        public static final int bg_color = 0x7f050021;

        public static final int black = 0x7f050022;

        public static final int chart_fill_line = 0x7f050030;

        public static final int color_0065FF = 0x7f050035;

        public static final int color_00e1f0 = 0x7f050036;

        public static final int color_112950 = 0x7f050037;

        public static final int color_353535 = 0x7f050038;

        public static final int color_E3E9F5 = 0x7f050039;

        public static final int color_EEF3F1 = 0x7f05003a;

        public static final int color_F01700 = 0x7f05003b;

        public static final int color_F2F3FE = 0x7f05003c;

        public static final int color_F2F6FE = 0x7f05003d;

        public static final int color_F8E8E9 = 0x7f05003e;

        public static final int color_F8F2E8 = 0x7f05003f;

        public static final int color_FD896F = 0x7f050040;

        public static final int gray = 0x7f050072;

        public static final int green = 0x7f050073;

        public static final int home_rb_text_color = 0x7f050076;

        public static final int home_rb_text_color1 = 0x7f050077;

        public static final int home_text_check_color = 0x7f050078;

        public static final int home_text_normal_color = 0x7f050079;

        public static final int line = 0x7f05007a;

        public static final int news_rb_text_color = 0x7f0500d2;

        public static final int purple_200 = 0x7f0500e7;

        public static final int purple_500 = 0x7f0500e8;

        public static final int purple_700 = 0x7f0500e9;

        public static final int red = 0x7f0500eb;

        public static final int sleep_status1 = 0x7f0500f2;

        public static final int sleep_status2 = 0x7f0500f3;

        public static final int teal_200 = 0x7f0500fa;

        public static final int teal_700 = 0x7f0500fb;

        public static final int text_color = 0x7f0500fe;

        public static final int text_color_1EFBFB = 0x7f0500ff;

        public static final int text_color_33AD79 = 0x7f050100;

        public static final int text_color_576B95 = 0x7f050101;

        public static final int text_color_888888 = 0x7f050102;

        public static final int text_color_A9A9A9 = 0x7f050103;

        public static final int text_gray_color = 0x7f050104;

        public static final int vip_text_color = 0x7f050107;

        public static final int white = 0x7f050108;

        private color() {}
    }
    public static final class dimen {

        public static final int fab_margin = 0x7f060097;

        private dimen() {}
    }
    public static final class drawable {

        public static final int bg_00e1f0_corner_4dp = 0x7f070058;

        public static final int bg_d6dae0_corner_4dp = 0x7f070059;

        public static final int bg_f01700_corner_4dp = 0x7f07005a;

        public static final int blue_corner_15dp = 0x7f07005f;

        public static final int blue_oval_selector = 0x7f070060;

        public static final int blue_stroke_1dp = 0x7f070061;

        public static final int blue_stroke_1dp_5corner = 0x7f070062;

        public static final int btn_0065ff = 0x7f070063;

        public static final int btn_blue = 0x7f070064;

        public static final int btn_blue_bottom_corner_5dp = 0x7f070065;

        public static final int btn_blue_corner_17dp = 0x7f070066;

        public static final int btn_blue_corner_5dp = 0x7f070067;

        public static final int btn_gray_left_corner5 = 0x7f07006c;

        public static final int btn_gray_right_corner5 = 0x7f07006d;

        public static final int btn_green_corner_17dp = 0x7f07006e;

        public static final int btn_red = 0x7f070073;

        public static final int check_box = 0x7f070074;

        public static final int check_box_btn = 0x7f070075;

        public static final int color_eef3f1_corner_12dp = 0x7f070076;

        public static final int color_f2f3fe_corner_12dp = 0x7f070077;

        public static final int color_f2f6fe_corner_12dp = 0x7f070078;

        public static final int color_f8e8e9_corner_12dp = 0x7f070079;

        public static final int color_f8f2e8_corner_12dp = 0x7f07007a;

        public static final int doctor_checked = 0x7f070080;

        public static final int fade_blue = 0x7f070081;

        public static final int gray_corner_1dp = 0x7f070082;

        public static final int gray_corner_5dp = 0x7f070083;

        public static final int gray_stroke_1dp = 0x7f070084;

        public static final int gray_stroke_1dp_5corner = 0x7f070085;

        public static final int gray_top_corner_10dp = 0x7f070086;

        public static final int home_care_checked = 0x7f070087;

        public static final int home_checked = 0x7f070088;

        public static final int home_rb_check = 0x7f070089;

        public static final int ic_launcher_background = 0x7f070091;

        public static final int ic_launcher_foreground = 0x7f070092;

        public static final int introduce_checked = 0x7f0700a0;

        public static final int my_checked = 0x7f0700e6;

        public static final int news_checked = 0x7f0700e8;

        public static final int news_rb_check = 0x7f0700e9;

        public static final int orange_corner_7dp = 0x7f0700f6;

        public static final int org_checked = 0x7f0700f7;

        public static final int oval_blue = 0x7f0700f8;

        public static final int oval_red = 0x7f0700f9;

        public static final int rb_bg = 0x7f0700fa;

        public static final int referral_checked = 0x7f0700fb;

        public static final int status_checked = 0x7f0700fd;

        public static final int stroke_00e1f0_width_1_dp = 0x7f0700fe;

        public static final int stroke_blue = 0x7f0700ff;

        public static final int stroke_blue_width_1_dp = 0x7f070100;

        public static final int stroke_blue_width_1_dp_1 = 0x7f070101;

        public static final int stroke_blue_width_corner_3_dp = 0x7f070102;

        public static final int stroke_gray_width_1_dp = 0x7f070103;

        public static final int stroke_gray_width_corner_3_dp = 0x7f070104;

        public static final int stroke_red_width_1_dp = 0x7f070105;

        public static final int toast_black_bg = 0x7f070107;

        public static final int white_corner_10dp = 0x7f07010a;

        public static final int white_corner_12dp = 0x7f07010b;

        public static final int white_corner_15dp = 0x7f07010c;

        public static final int white_corner_5dp = 0x7f07010d;

        public static final int white_corner_t20_15dp = 0x7f07010e;

        public static final int white_top_corner_10dp = 0x7f07010f;

        public static final int white_top_corner_16dp = 0x7f070110;

        public static final int white_top_right_corner_24dp = 0x7f070111;

        private drawable() {}
    }
    public static final class id {

        public static final int FirstFragment = 0x7f080009;

        public static final int RelativeLayout = 0x7f08000f;

        public static final int SecondFragment = 0x7f080016;

        public static final int about_us_layout = 0x7f08001a;

        public static final int action_FirstFragment_to_SecondFragment = 0x7f08003f;

        public static final int action_settings = 0x7f080050;

        public static final int add = 0x7f080054;

        public static final int add_person_txt = 0x7f080055;

        public static final int add_pic1_txt = 0x7f080056;

        public static final int add_pic2_txt = 0x7f080057;

        public static final int age_text = 0x7f080058;

        public static final int agreement = 0x7f080059;

        public static final int agreement_layout = 0x7f08005a;

        public static final int apply_home_care_txt = 0x7f080062;

        public static final int apply_txt = 0x7f080063;

        public static final int appoint_date_txt = 0x7f080064;

        public static final int arrow_right = 0x7f080066;

        public static final int balance_txt = 0x7f08006f;

        public static final int banner = 0x7f080070;

        public static final int base_info_txt = 0x7f080073;

        public static final int bg1 = 0x7f080079;

        public static final int bottom_txt = 0x7f08007e;

        public static final int btn_apply_home_care = 0x7f080085;

        public static final int btn_data_delete = 0x7f080087;

        public static final int btn_device_data_type = 0x7f080088;

        public static final int btn_device_storage_info = 0x7f080089;

        public static final int btn_device_storage_mode = 0x7f08008a;

        public static final int btn_disconnect = 0x7f08008b;

        public static final int btn_get_device_storage_mode = 0x7f08008c;

        public static final int btn_login = 0x7f08008d;

        public static final int btn_logout = 0x7f08008e;

        public static final int btn_original_data = 0x7f080090;

        public static final int btn_realtime_data = 0x7f080091;

        public static final int btn_realtime_spo2 = 0x7f080092;

        public static final int btn_sdk_version = 0x7f080093;

        public static final int btn_send_code = 0x7f080094;

        public static final int btn_set_calorie = 0x7f080095;

        public static final int btn_set_height = 0x7f080096;

        public static final int btn_set_steps_time = 0x7f080097;

        public static final int btn_set_weight = 0x7f080098;

        public static final int btn_stop_realtime = 0x7f080099;

        public static final int btn_submit = 0x7f08009a;

        public static final int btn_sync = 0x7f08009b;

        public static final int cancel_txt = 0x7f0800a1;

        public static final int charging_detail_layout = 0x7f0800a8;

        public static final int condition_desc_txt = 0x7f0800bb;

        public static final int consultation_layout = 0x7f0800bd;

        public static final int content = 0x7f0800bf;

        public static final int content_layout = 0x7f0800c2;

        public static final int content_txt = 0x7f0800c3;

        public static final int count_txt = 0x7f0800c7;

        public static final int custom_money_edit = 0x7f0800ce;

        public static final int custom_money_layout = 0x7f0800cf;

        public static final int customer_service_layout = 0x7f0800d0;

        public static final int date_txt = 0x7f0800d4;

        public static final int deep_sleep_chart = 0x7f0800d9;

        public static final int delete_user_layout = 0x7f0800dc;

        public static final int dept_name_txt = 0x7f0800df;

        public static final int dept_recycler_view = 0x7f0800e0;

        public static final int desc_txt = 0x7f0800e2;

        public static final int describe_edit = 0x7f0800e3;

        public static final int describe_txt = 0x7f0800e4;

        public static final int description_txt = 0x7f0800e5;

        public static final int disease_desc_edit = 0x7f0800f1;

        public static final int disease_desc_label = 0x7f0800f2;

        public static final int disease_edit = 0x7f0800f3;

        public static final int disease_label = 0x7f0800f4;

        public static final int doctor_introduce_txt = 0x7f0800f6;

        public static final int doctor_name_txt = 0x7f0800f7;

        public static final int doctor_recycler_view = 0x7f0800f8;

        public static final int edit_consultation_content = 0x7f080105;

        public static final int edit_height = 0x7f080106;

        public static final int edit_num = 0x7f080107;

        public static final int edit_sn = 0x7f080109;

        public static final int edit_user_txt = 0x7f08010a;

        public static final int edit_weight = 0x7f08010b;

        public static final int exit_app = 0x7f080113;

        public static final int gender_img = 0x7f080124;

        public static final int gender_txt = 0x7f080125;

        public static final int hand_txt = 0x7f080131;

        public static final int head_img = 0x7f080132;

        public static final int head_layout = 0x7f080133;

        public static final int heart_rate_line_chart = 0x7f080135;

        public static final int home_care_layout = 0x7f080139;

        public static final int hx_rate_line_chart = 0x7f08013c;

        public static final int hx_stop_chart = 0x7f08013d;

        public static final int icon = 0x7f08013e;

        public static final int id_card_edit = 0x7f080140;

        public static final int image_view = 0x7f080147;

        public static final int img = 0x7f080148;

        public static final int img_add_pic1 = 0x7f080149;

        public static final int img_add_pic2 = 0x7f08014a;

        public static final int img_calling = 0x7f08014b;

        public static final int img_collection = 0x7f08014c;

        public static final int img_recycler_view = 0x7f08014d;

        public static final int img_status = 0x7f08014e;

        public static final int info_txt = 0x7f080151;

        public static final int integral_txt = 0x7f080152;

        public static final int introduce_org_txt = 0x7f080153;

        public static final int introduce_txt = 0x7f080154;

        public static final int is_read = 0x7f080157;

        public static final int iv_ing = 0x7f080164;

        public static final int keyword_edit = 0x7f080168;

        public static final int knowledge_recycler_view = 0x7f080169;

        public static final int knowledge_swipe_refresh_layout = 0x7f08016a;

        public static final int layout = 0x7f08016c;

        public static final int layout_base_info = 0x7f08016d;

        public static final int level_layout = 0x7f080172;

        public static final int level_txt = 0x7f080173;

        public static final int line = 0x7f080174;

        public static final int line_chart = 0x7f080177;

        public static final int ll = 0x7f08017b;

        public static final int ll_bg = 0x7f08017c;

        public static final int ll_blood_o = 0x7f08017d;

        public static final int ll_blood_pressure = 0x7f08017e;

        public static final int ll_bmi = 0x7f08017f;

        public static final int ll_bottom = 0x7f080180;

        public static final int ll_check = 0x7f080181;

        public static final int ll_consultation_content = 0x7f080183;

        public static final int ll_data = 0x7f080184;

        public static final int ll_device_search = 0x7f080185;

        public static final int ll_hdl = 0x7f080186;

        public static final int ll_info = 0x7f080187;

        public static final int ll_knowledge = 0x7f080188;

        public static final int ll_ldl = 0x7f080189;

        public static final int ll_name = 0x7f08018a;

        public static final int ll_news = 0x7f08018b;

        public static final int ll_sleep = 0x7f08018c;

        public static final int ll_star = 0x7f08018d;

        public static final int ll_tc = 0x7f08018e;

        public static final int ll_tg = 0x7f08018f;

        public static final int ll_top_layout = 0x7f080191;

        public static final int ll_uric_acid = 0x7f080192;

        public static final int login_status_view = 0x7f08019a;

        public static final int logo = 0x7f08019b;

        public static final int mac_txt = 0x7f08019c;

        public static final int medical_certificate_txt = 0x7f0801b3;

        public static final int message = 0x7f0801b4;

        public static final int message_txt = 0x7f0801b5;

        public static final int money_txt = 0x7f0801b9;

        public static final int move_line_chart = 0x7f0801c2;

        public static final int msg_txt = 0x7f0801c3;

        public static final int my_collection_layout = 0x7f0801dc;

        public static final int name_edit = 0x7f0801de;

        public static final int name_txt = 0x7f0801df;

        public static final int nav_graph = 0x7f0801e1;

        public static final int nav_host_fragment_content_main = 0x7f0801e3;

        public static final int news_charging_num_txt = 0x7f0801ea;

        public static final int news_recharge_num_txt = 0x7f0801eb;

        public static final int news_recycler_view = 0x7f0801ec;

        public static final int news_refund_num_txt = 0x7f0801ed;

        public static final int news_result_num_txt = 0x7f0801ee;

        public static final int news_system_num_txt = 0x7f0801ef;

        public static final int not_login_status_view = 0x7f0801f3;

        public static final int ok = 0x7f0801f9;

        public static final int ok_txt = 0x7f0801fa;

        public static final int online_consultation_count_txt = 0x7f0801fc;

        public static final int online_consultation_layout = 0x7f0801fd;

        public static final int online_consultation_txt = 0x7f0801fe;

        public static final int online_layout = 0x7f0801ff;

        public static final int op_layout = 0x7f080200;

        public static final int order_no_txt = 0x7f080205;

        public static final int org_address_txt = 0x7f080206;

        public static final int org_doctor_txt = 0x7f080207;

        public static final int org_name_txt = 0x7f080208;

        public static final int org_recycler_view = 0x7f080209;

        public static final int org_txt = 0x7f08020a;

        public static final int out_bed_line_chart = 0x7f08020b;

        public static final int pay_money_txt = 0x7f080218;

        public static final int person_info_layout = 0x7f08021b;

        public static final int person_name_txt = 0x7f08021c;

        public static final int person_recycler_view = 0x7f08021d;

        public static final int phone_num_edit = 0x7f08021e;

        public static final int phone_num_txt = 0x7f08021f;

        public static final int pic1 = 0x7f080220;

        public static final int pic2 = 0x7f080221;

        public static final int pic_recycler_view = 0x7f080222;

        public static final int privacy_policy = 0x7f080228;

        public static final int private_policy_layout = 0x7f080229;

        public static final int protocol_txt = 0x7f08022c;

        public static final int qr_code_img = 0x7f08022d;

        public static final int query_result_layout = 0x7f08022e;

        public static final int radio_group = 0x7f080230;

        public static final int rb_1 = 0x7f080232;

        public static final int rb_2 = 0x7f080233;

        public static final int rb_check = 0x7f080234;

        public static final int rb_data = 0x7f080235;

        public static final int rb_dcl = 0x7f080236;

        public static final int rb_dept = 0x7f080237;

        public static final int rb_dept_info = 0x7f080238;

        public static final int rb_doctor = 0x7f080239;

        public static final int rb_home = 0x7f08023a;

        public static final int rb_home_care = 0x7f08023b;

        public static final int rb_home_knowledge = 0x7f08023c;

        public static final int rb_introduce = 0x7f08023d;

        public static final int rb_my = 0x7f08023e;

        public static final int rb_news = 0x7f08023f;

        public static final int rb_online_follow_up = 0x7f080240;

        public static final int rb_referral = 0x7f080241;

        public static final int rb_remote_consultation = 0x7f080242;

        public static final int rb_status1 = 0x7f080243;

        public static final int rb_status2 = 0x7f080244;

        public static final int rb_ycl = 0x7f080245;

        public static final int receive_date_txt = 0x7f080246;

        public static final int receive_patient_txt = 0x7f080247;

        public static final int recharge_detail_layout = 0x7f080248;

        public static final int recharge_layout = 0x7f080249;

        public static final int record_txt = 0x7f08024a;

        public static final int recycler_view = 0x7f08024c;

        public static final int refund_detail_layout = 0x7f08024d;

        public static final int refund_money_txt = 0x7f08024e;

        public static final int remark_edit = 0x7f08024f;

        public static final int remark_label = 0x7f080250;

        public static final int remote_consultation_count_txt = 0x7f080251;

        public static final int remote_consultation_layout = 0x7f080252;

        public static final int remote_consultation_txt = 0x7f080253;

        public static final int required_txt = 0x7f080255;

        public static final int rg = 0x7f080259;

        public static final int rg_cl = 0x7f08025a;

        public static final int rl = 0x7f08025f;

        public static final int rl_bf = 0x7f080262;

        public static final int rl_consultation_deman = 0x7f080263;

        public static final int rl_uric_acid = 0x7f080264;

        public static final int select_date_txt = 0x7f08027f;

        public static final int select_dept_txt = 0x7f080280;

        public static final int select_org_txt = 0x7f080282;

        public static final int service_phone_layout = 0x7f080285;

        public static final int service_phone_txt = 0x7f080286;

        public static final int service_time_txt = 0x7f080287;

        public static final int skill_txt = 0x7f08028e;

        public static final int smart_refresh_layout = 0x7f080291;

        public static final int snoring_chart = 0x7f080296;

        public static final int source_txt = 0x7f080297;

        public static final int status_txt = 0x7f0802ac;

        public static final int submit_txt = 0x7f0802b3;

        public static final int suggest_medication_txt = 0x7f0802b4;

        public static final int swipe_refresh_layout = 0x7f0802b6;

        public static final int switch_role_layout = 0x7f0802b7;

        public static final int sys_news_layout = 0x7f0802b8;

        public static final int system_news_layout = 0x7f0802b9;

        public static final int system_title_txt = 0x7f0802ba;

        public static final int tel_consultation_count_txt = 0x7f0802cc;

        public static final int tel_consultation_layout = 0x7f0802cd;

        public static final int tel_consultation_txt = 0x7f0802ce;

        public static final int tel_txt = 0x7f0802cf;

        public static final int title = 0x7f0802e7;

        public static final int title_txt = 0x7f0802ea;

        public static final int titles_txt = 0x7f0802eb;

        public static final int top_img = 0x7f0802ef;

        public static final int tv_bluetooth_type = 0x7f0802fd;

        public static final int tv_data = 0x7f080300;

        public static final int tv_data_delete = 0x7f080301;

        public static final int tv_device_data_type = 0x7f080302;

        public static final int tv_device_search = 0x7f080303;

        public static final int tv_device_storage_info = 0x7f080304;

        public static final int tv_device_storage_mode = 0x7f080305;

        public static final int tv_get_device_storage_mode = 0x7f080307;

        public static final int tv_recyclerView = 0x7f08030a;

        public static final int tv_sdk_version = 0x7f08030b;

        public static final int tv_set_calorie = 0x7f08030c;

        public static final int tv_set_height = 0x7f08030d;

        public static final int tv_set_steps_time = 0x7f08030e;

        public static final int tv_set_weight = 0x7f08030f;

        public static final int tv_status = 0x7f080310;

        public static final int txt_add = 0x7f080314;

        public static final int txt_age = 0x7f080315;

        public static final int txt_answer = 0x7f080316;

        public static final int txt_apply = 0x7f080317;

        public static final int txt_avg_heart_rate = 0x7f080318;

        public static final int txt_avg_hx_rate = 0x7f080319;

        public static final int txt_bf_time = 0x7f08031a;

        public static final int txt_blood_fat = 0x7f08031b;

        public static final int txt_blood_glucose = 0x7f08031c;

        public static final int txt_blood_glucose_label = 0x7f08031d;

        public static final int txt_blood_glucose_value = 0x7f08031e;

        public static final int txt_blood_pressure = 0x7f08031f;

        public static final int txt_blood_pressure_value = 0x7f080320;

        public static final int txt_blood_sugar_value = 0x7f080321;

        public static final int txt_bmi = 0x7f080322;

        public static final int txt_bmi_time = 0x7f080323;

        public static final int txt_bmi_type = 0x7f080324;

        public static final int txt_bmi_value = 0x7f080325;

        public static final int txt_booking = 0x7f080326;

        public static final int txt_bp = 0x7f080327;

        public static final int txt_bp_pr = 0x7f080328;

        public static final int txt_bp_status = 0x7f080329;

        public static final int txt_bp_time = 0x7f08032a;

        public static final int txt_bpm = 0x7f08032b;

        public static final int txt_btn = 0x7f08032c;

        public static final int txt_content = 0x7f08032d;

        public static final int txt_create_time = 0x7f08032e;

        public static final int txt_date = 0x7f08032f;

        public static final int txt_detail = 0x7f080330;

        public static final int txt_gender = 0x7f080331;

        public static final int txt_glucose = 0x7f080332;

        public static final int txt_glucose_time = 0x7f080333;

        public static final int txt_gobed_time = 0x7f080334;

        public static final int txt_hdl = 0x7f080335;

        public static final int txt_height = 0x7f080336;

        public static final int txt_height_weight = 0x7f080337;

        public static final int txt_hx_stop_count = 0x7f080338;

        public static final int txt_illness = 0x7f080339;

        public static final int txt_label = 0x7f08033a;

        public static final int txt_ldl = 0x7f08033b;

        public static final int txt_login = 0x7f08033c;

        public static final int txt_message = 0x7f08033d;

        public static final int txt_money = 0x7f08033e;

        public static final int txt_move_count = 0x7f08033f;

        public static final int txt_name = 0x7f080341;

        public static final int txt_open_health_panel = 0x7f080342;

        public static final int txt_original_price = 0x7f080343;

        public static final int txt_outbed_count = 0x7f080344;

        public static final int txt_outbed_time = 0x7f080345;

        public static final int txt_phone_num = 0x7f080346;

        public static final int txt_pr = 0x7f080347;

        public static final int txt_price = 0x7f080348;

        public static final int txt_reduce = 0x7f080349;

        public static final int txt_remark = 0x7f08034a;

        public static final int txt_sales_num = 0x7f08034b;

        public static final int txt_service_people = 0x7f08034c;

        public static final int txt_sleep = 0x7f08034d;

        public static final int txt_sleep_duration = 0x7f08034e;

        public static final int txt_sleep_eff = 0x7f08034f;

        public static final int txt_sleep_interval = 0x7f080350;

        public static final int txt_sleep_record_time = 0x7f080351;

        public static final int txt_sleep_status = 0x7f080352;

        public static final int txt_sleep_total_duration = 0x7f080353;

        public static final int txt_sleep_zhs = 0x7f080354;

        public static final int txt_snoring_count = 0x7f080355;

        public static final int txt_spo2 = 0x7f080356;

        public static final int txt_spo2_pr = 0x7f080357;

        public static final int txt_spo2_record = 0x7f080358;

        public static final int txt_spo2_time = 0x7f080359;

        public static final int txt_status = 0x7f08035a;

        public static final int txt_submit_order = 0x7f08035b;

        public static final int txt_tc = 0x7f08035c;

        public static final int txt_tc_value = 0x7f08035d;

        public static final int txt_tg = 0x7f08035e;

        public static final int txt_time = 0x7f08035f;

        public static final int txt_title = 0x7f080360;

        public static final int txt_uric_acid = 0x7f080361;

        public static final int txt_uric_acid_value = 0x7f080362;

        public static final int txt_value = 0x7f080363;

        public static final int txt_weight = 0x7f080364;

        public static final int txt_yj = 0x7f080365;

        public static final int type_name_txt = 0x7f080366;

        public static final int type_recycler_view = 0x7f080367;

        public static final int type_txt = 0x7f080368;

        public static final int uric_acid_line_chart = 0x7f08036d;

        public static final int user_agreement = 0x7f08036f;

        public static final int user_agreement_layout = 0x7f080370;

        public static final int verify_code_edit = 0x7f080371;

        public static final int view1 = 0x7f080376;

        public static final int view_1 = 0x7f080379;

        public static final int view_2 = 0x7f08037a;

        public static final int view_bp_status = 0x7f08037b;

        public static final int view_pager = 0x7f08037d;

        public static final int vip_layout = 0x7f080381;

        public static final int visit_records_txt = 0x7f080384;

        public static final int web_view = 0x7f080387;

        public static final int zxdh_layout = 0x7f080392;

        public static final int zxdh_txt = 0x7f080393;

        private id() {}
    }
    public static final class layout {

        public static final int activity_about_us = 0x7f0b001c;

        public static final int activity_apply_home_care = 0x7f0b001d;

        public static final int activity_blood_fat = 0x7f0b001e;

        public static final int activity_blood_glucose = 0x7f0b001f;

        public static final int activity_blood_pressure = 0x7f0b0020;

        public static final int activity_bmi = 0x7f0b0021;

        public static final int activity_charging_info = 0x7f0b0022;

        public static final int activity_charging_list = 0x7f0b0023;

        public static final int activity_customer_service_main = 0x7f0b0024;

        public static final int activity_department_info = 0x7f0b0025;

        public static final int activity_device_info = 0x7f0b0026;

        public static final int activity_doctor_info = 0x7f0b0027;

        public static final int activity_edit_user_info = 0x7f0b0028;

        public static final int activity_height_weight_record = 0x7f0b0029;

        public static final int activity_home_care = 0x7f0b002a;

        public static final int activity_home_care_knowledge = 0x7f0b002b;

        public static final int activity_home_care_team = 0x7f0b002c;

        public static final int activity_home_care_team_member = 0x7f0b002d;

        public static final int activity_home_care_team_member_info = 0x7f0b002e;

        public static final int activity_home_care_team_price_list = 0x7f0b002f;

        public static final int activity_image = 0x7f0b0030;

        public static final int activity_kt_device_list = 0x7f0b0032;

        public static final int activity_kt_main = 0x7f0b0033;

        public static final int activity_login = 0x7f0b0034;

        public static final int activity_main = 0x7f0b0035;

        public static final int activity_my_collection = 0x7f0b0039;

        public static final int activity_news_info = 0x7f0b003a;

        public static final int activity_notice = 0x7f0b003b;

        public static final int activity_online_consultation = 0x7f0b003c;

        public static final int activity_online_consultation2 = 0x7f0b003d;

        public static final int activity_online_consultation2_info = 0x7f0b003e;

        public static final int activity_online_consultation_info = 0x7f0b003f;

        public static final int activity_online_consultation_records = 0x7f0b0040;

        public static final int activity_pay_result = 0x7f0b0041;

        public static final int activity_private_policy = 0x7f0b0042;

        public static final int activity_query_result = 0x7f0b0043;

        public static final int activity_query_result_info = 0x7f0b0044;

        public static final int activity_receive_patient = 0x7f0b0045;

        public static final int activity_recharge = 0x7f0b0046;

        public static final int activity_recharge_list = 0x7f0b0047;

        public static final int activity_refund_info = 0x7f0b0048;

        public static final int activity_refund_list = 0x7f0b0049;

        public static final int activity_remote_consultation = 0x7f0b004a;

        public static final int activity_sleep_detail = 0x7f0b004b;

        public static final int activity_sleep_list = 0x7f0b004c;

        public static final int activity_splash = 0x7f0b004d;

        public static final int activity_spo2 = 0x7f0b004e;

        public static final int activity_tel_consultation = 0x7f0b004f;

        public static final int activity_user_agreement = 0x7f0b0050;

        public static final int activity_verify_phone = 0x7f0b0051;

        public static final int activity_vip_content = 0x7f0b0052;

        public static final int activity_vip_list = 0x7f0b0053;

        public static final int activity_yw_device_detail = 0x7f0b0054;

        public static final int activity_yw_device_list = 0x7f0b0055;

        public static final int black_bg_toast_layout = 0x7f0b0057;

        public static final int content_main = 0x7f0b0059;

        public static final int dialog_add_bmi = 0x7f0b006a;

        public static final int dialog_agreement = 0x7f0b006b;

        public static final int dialog_bind_sleep_device = 0x7f0b006c;

        public static final int dialog_loading = 0x7f0b006d;

        public static final int dialog_message = 0x7f0b006e;

        public static final int dialog_message_loading = 0x7f0b006f;

        public static final int dialog_view_message = 0x7f0b0071;

        public static final int fragment_customer_service_home = 0x7f0b0072;

        public static final int fragment_customer_service_my = 0x7f0b0073;

        public static final int fragment_home = 0x7f0b0074;

        public static final int fragment_home_care = 0x7f0b0075;

        public static final int fragment_my = 0x7f0b0078;

        public static final int fragment_news = 0x7f0b0079;

        public static final int image_view = 0x7f0b007a;

        public static final int img_vip = 0x7f0b007b;

        public static final int item_blood_fat = 0x7f0b007d;

        public static final int item_blood_glucose = 0x7f0b007e;

        public static final int item_blood_pressure = 0x7f0b007f;

        public static final int item_charging = 0x7f0b0080;

        public static final int item_customer_service_home = 0x7f0b0081;

        public static final int item_device_search = 0x7f0b0082;

        public static final int item_height_weight = 0x7f0b0083;

        public static final int item_home_care_knowledge = 0x7f0b0084;

        public static final int item_home_care_team = 0x7f0b0085;

        public static final int item_home_care_team_member = 0x7f0b0086;

        public static final int item_home_care_team_price = 0x7f0b0087;

        public static final int item_home_care_type = 0x7f0b0088;

        public static final int item_home_dept = 0x7f0b0089;

        public static final int item_home_doctor = 0x7f0b008a;

        public static final int item_home_org = 0x7f0b008b;

        public static final int item_image = 0x7f0b008c;

        public static final int item_news = 0x7f0b0093;

        public static final int item_notice = 0x7f0b0094;

        public static final int item_online_consultation = 0x7f0b0095;

        public static final int item_online_consultation_records = 0x7f0b0096;

        public static final int item_person = 0x7f0b0098;

        public static final int item_query_result = 0x7f0b0099;

        public static final int item_recharge = 0x7f0b009a;

        public static final int item_recharge_money = 0x7f0b009b;

        public static final int item_refund_list = 0x7f0b009c;

        public static final int item_sleep_list = 0x7f0b009d;

        public static final int item_sleep_monitor = 0x7f0b009e;

        public static final int item_spo2 = 0x7f0b009f;

        public static final int item_vip_list = 0x7f0b00a0;

        public static final int item_yw_device = 0x7f0b00a1;

        public static final int layout_base_info = 0x7f0b00a8;

        public static final int layout_depart_info = 0x7f0b00aa;

        public static final int layout_star = 0x7f0b00ab;

        public static final int no_data = 0x7f0b00d8;

        private layout() {}
    }
    public static final class menu {

        public static final int menu_main = 0x7f0c0002;

        private menu() {}
    }
    public static final class mipmap {

        public static final int banner_error = 0x7f0d0000;

        public static final int banner_placeholder = 0x7f0d0001;

        public static final int bg_home_top = 0x7f0d0002;

        public static final int chart_blood_pressure = 0x7f0d0003;

        public static final int chart_height_weight = 0x7f0d0004;

        public static final int check_box_btn_checked = 0x7f0d0005;

        public static final int check_box_btn_normal = 0x7f0d0006;

        public static final int close = 0x7f0d0007;

        public static final int home_org_bg = 0x7f0d0008;

        public static final int ic_launcher = 0x7f0d0009;

        public static final int ic_launcher_round = 0x7f0d000a;

        public static final int icon_about = 0x7f0d000b;

        public static final int icon_account = 0x7f0d000c;

        public static final int icon_add = 0x7f0d000d;

        public static final int icon_arrow_down = 0x7f0d000e;

        public static final int icon_arrow_right = 0x7f0d000f;

        public static final int icon_back = 0x7f0d0010;

        public static final int icon_bell = 0x7f0d0011;

        public static final int icon_bell1 = 0x7f0d0012;

        public static final int icon_blood_fat = 0x7f0d0013;

        public static final int icon_blood_o = 0x7f0d0014;

        public static final int icon_blood_pressure = 0x7f0d0015;

        public static final int icon_blood_sugar = 0x7f0d0016;

        public static final int icon_bmi = 0x7f0d0017;

        public static final int icon_button1 = 0x7f0d0018;

        public static final int icon_button2 = 0x7f0d0019;

        public static final int icon_calendar = 0x7f0d001a;

        public static final int icon_calling = 0x7f0d001b;

        public static final int icon_charging = 0x7f0d001c;

        public static final int icon_clock = 0x7f0d001d;

        public static final int icon_collected = 0x7f0d001e;

        public static final int icon_collection = 0x7f0d001f;

        public static final int icon_crown = 0x7f0d0020;

        public static final int icon_deep_sleep = 0x7f0d0021;

        public static final int icon_doctor1 = 0x7f0d0022;

        public static final int icon_doctor2 = 0x7f0d0023;

        public static final int icon_female = 0x7f0d0024;

        public static final int icon_gobed = 0x7f0d0025;

        public static final int icon_head = 0x7f0d0026;

        public static final int icon_heart_rate = 0x7f0d0027;

        public static final int icon_home_care = 0x7f0d0028;

        public static final int icon_home_care_checked = 0x7f0d0029;

        public static final int icon_home_care_normal = 0x7f0d002a;

        public static final int icon_home_checked = 0x7f0d002b;

        public static final int icon_home_normal = 0x7f0d002c;

        public static final int icon_home_phone = 0x7f0d002d;

        public static final int icon_hx_rate = 0x7f0d002e;

        public static final int icon_hx_stop = 0x7f0d002f;

        public static final int icon_infrared = 0x7f0d0030;

        public static final int icon_introduce = 0x7f0d0031;

        public static final int icon_introduce1 = 0x7f0d0032;

        public static final int icon_introduce2 = 0x7f0d0033;

        public static final int icon_like = 0x7f0d0034;

        public static final int icon_logoff = 0x7f0d0035;

        public static final int icon_male = 0x7f0d0036;

        public static final int icon_my_collection = 0x7f0d0037;

        public static final int icon_news = 0x7f0d0038;

        public static final int icon_news_checked = 0x7f0d0039;

        public static final int icon_news_normal = 0x7f0d003a;

        public static final int icon_no_data = 0x7f0d003b;

        public static final int icon_not_read = 0x7f0d003c;

        public static final int icon_online = 0x7f0d003d;

        public static final int icon_online1 = 0x7f0d003e;

        public static final int icon_org1 = 0x7f0d003f;

        public static final int icon_org2 = 0x7f0d0040;

        public static final int icon_outbed = 0x7f0d0041;

        public static final int icon_personal_center_checked = 0x7f0d0042;

        public static final int icon_personal_center_normal = 0x7f0d0043;

        public static final int icon_phone = 0x7f0d0044;

        public static final int icon_phone1 = 0x7f0d0045;

        public static final int icon_photo = 0x7f0d0046;

        public static final int icon_private_policy = 0x7f0d0047;

        public static final int icon_query = 0x7f0d0048;

        public static final int icon_recharge = 0x7f0d0049;

        public static final int icon_reduce = 0x7f0d004a;

        public static final int icon_referral_checked = 0x7f0d004b;

        public static final int icon_referral_normal = 0x7f0d004c;

        public static final int icon_refund = 0x7f0d004d;

        public static final int icon_remote = 0x7f0d004e;

        public static final int icon_search = 0x7f0d004f;

        public static final int icon_skill = 0x7f0d0050;

        public static final int icon_sleep = 0x7f0d0051;

        public static final int icon_sleep1 = 0x7f0d0052;

        public static final int icon_sleep_duration = 0x7f0d0053;

        public static final int icon_sleep_eff = 0x7f0d0054;

        public static final int icon_snoring = 0x7f0d0055;

        public static final int icon_star = 0x7f0d0056;

        public static final int icon_success = 0x7f0d0057;

        public static final int icon_switch = 0x7f0d0058;

        public static final int icon_sys_news = 0x7f0d0059;

        public static final int icon_tip = 0x7f0d005a;

        public static final int icon_uric_acid = 0x7f0d005b;

        public static final int icon_user_agreement = 0x7f0d005c;

        public static final int icon_wallet = 0x7f0d005d;

        public static final int icon_zhenduan = 0x7f0d005e;

        public static final int icon_zhenduan_cloud = 0x7f0d005f;

        public static final int icon_zixun = 0x7f0d0060;

        public static final int icon_zx = 0x7f0d0061;

        public static final int img_sleep = 0x7f0d0062;

        public static final int loading = 0x7f0d0066;

        public static final int logo = 0x7f0d0067;

        public static final int my1 = 0x7f0d0068;

        public static final int qr_code = 0x7f0d0069;

        public static final int shadow_bg = 0x7f0d006a;

        public static final int splash_bg = 0x7f0d006b;

        public static final int vip_1 = 0x7f0d006c;

        public static final int vip_2 = 0x7f0d006d;

        public static final int vip_3 = 0x7f0d006e;

        public static final int vip_4 = 0x7f0d006f;

        public static final int vip_top_bg = 0x7f0d0070;

        private mipmap() {}
    }
    public static final class navigation {

        public static final int nav_graph = 0x7f0e0000;

        private navigation() {}
    }
    public static final class string {

        public static final int action_settings = 0x7f10001b;

        public static final int app_name = 0x7f10001d;

        public static final int errcode_cancel = 0x7f100030;

        public static final int errcode_comm = 0x7f100031;

        public static final int errcode_success = 0x7f100032;

        public static final int errcode_unknown = 0x7f100033;

        public static final int errcode_unsupported = 0x7f100034;

        public static final int first_fragment_label = 0x7f100040;

        public static final int hello_first_fragment = 0x7f100043;

        public static final int hello_second_fragment = 0x7f100044;

        public static final int next = 0x7f100087;

        public static final int previous = 0x7f100099;

        public static final int private_policy = 0x7f10009a;

        public static final int second_fragment_label = 0x7f10009e;

        public static final int service_content = 0x7f10009f;

        public static final int user_agreement = 0x7f1000b8;

        private string() {}
    }
    public static final class style {

        public static final int AppTheme_Splash = 0x7f110008;

        public static final int Theme_Jzy = 0x7f1101aa;

        public static final int Theme_Jzy_AppBarOverlay = 0x7f1101ab;

        public static final int Theme_Jzy_NoActionBar = 0x7f1101ac;

        public static final int Theme_Jzy_PopupOverlay = 0x7f1101ad;

        public static final int Theme_Login = 0x7f1101ae;

        public static final int Theme_White = 0x7f1101e1;

        public static final int btn_style = 0x7f1102e4;

        public static final int btn_style1 = 0x7f1102e5;

        public static final int home_rb_style = 0x7f1102e7;

        public static final int home_rb_style2 = 0x7f1102e8;

        public static final int home_rb_style3 = 0x7f1102e9;

        public static final int home_rb_style4 = 0x7f1102ea;

        private style() {}
    }
    public static final class xml {

        public static final int backup_rules = 0x7f130000;

        public static final int data_extraction_rules = 0x7f130001;

        public static final int network_security_config = 0x7f130003;

        public static final int provider_paths = 0x7f130005;

        private xml() {}
    }
}
