package com.obvovik.app;

/**
 * Holds the integer IDs of the app's layout resources. Each value follows the Android resource ID
 * format 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. Every field here shares
 * the package byte 0x7f and the type byte 0x0c, so the fields differ only in the low 16 bits. The
 * fields are listed in ascending name order, and their values rise in that same order. An ID can
 * change when a layout is added, renamed or removed, so an ID must never be stored or sent
 * anywhere that outlives one build of the app.
 */
public final class R$layout {
  /**
   * Worked example of the format: 0x7f0c002d splits into package 0x7f, type 0x0c and entry 0x002d,
   * which is 45 in decimal. Every value in this class is positive because its top byte is 0x7f.
   * None of them is 0, so a 0 held in place of one of these IDs can always be told apart from a
   * real layout. Each field is a static final int with a constant initializer, which makes it a
   * compile-time constant. Java copies such constants into the classes that use them when those
   * classes are compiled. Changing a value here therefore has no effect on callers until those
   * callers are recompiled. The same property lets these fields serve as case labels in a switch
   * statement.
   */
  public static final int activity_account_manage = 0x7f0c002d;

  public static final int activity_add_sentence = 0x7f0c002e;

  public static final int activity_ai_photo_album = 0x7f0c002f;

  public static final int activity_amo_chat = 0x7f0c0030;

  public static final int activity_amo_user = 0x7f0c0031;

  public static final int activity_amo_user_profile = 0x7f0c0032;

  public static final int activity_associated_message = 0x7f0c0033;

  public static final int activity_authentication = 0x7f0c0034;

  public static final int activity_chat_call = 0x7f0c0035;

  public static final int activity_crash_happended = 0x7f0c0036;

  public static final int activity_crash_log = 0x7f0c0037;

  public static final int activity_delete_account = 0x7f0c0038;

  public static final int activity_delete_account_reason = 0x7f0c0039;

  public static final int activity_develop = 0x7f0c003a;

  public static final int activity_discount_products = 0x7f0c003b;

  public static final int activity_dr_pay = 0x7f0c003c;

  public static final int activity_dr_pay2 = 0x7f0c003d;

  /**
   * The value jumps from 0x7f0c003d to 0x7f0c003f, so fields that sit next to each other need not
   * differ by one. Never compute one layout ID from another by adding or subtracting an offset.
   * Always refer to the named field.
   */
  public static final int activity_fake_chat = 0x7f0c003f;

  public static final int activity_feedback = 0x7f0c0040;

  public static final int activity_feedback_detail = 0x7f0c0041;

  public static final int activity_first_open_notification = 0x7f0c0042;

  public static final int activity_get_free_gift = 0x7f0c0043;

  public static final int activity_language_settings = 0x7f0c0044;

  public static final int activity_launch = 0x7f0c0045;

  public static final int activity_login = 0x7f0c0046;

  public static final int activity_login_cellphone = 0x7f0c0047;

  public static final int activity_login_unregister = 0x7f0c0048;

  public static final int activity_main = 0x7f0c0049;

  /**
   * The value jumps from 0x7f0c0049 to 0x7f0c004c. Code that walks the entry range, for example
   * from activity_main to activity_my_backpack, would pass through values that belong to no field
   * in this class.
   */
  public static final int activity_my_backpack = 0x7f0c004c;

  public static final int activity_notification_setting = 0x7f0c004d;

  public static final int activity_party_create = 0x7f0c004e;

  public static final int activity_party_lobby = 0x7f0c004f;

  public static final int activity_party_verify_human = 0x7f0c0050;

  public static final int activity_party_verify_human_result = 0x7f0c0051;

  public static final int activity_pay_web_view = 0x7f0c0052;

  public static final int activity_payermax_pay = 0x7f0c0053;

  public static final int activity_photo = 0x7f0c0054;

  public static final int activity_privacy_media = 0x7f0c0055;

  public static final int activity_reach_intimacy = 0x7f0c0056;

  public static final int activity_register = 0x7f0c0057;

  public static final int activity_report = 0x7f0c0058;

  public static final int activity_room = 0x7f0c0059;

  public static final int activity_room_create_no_verify = 0x7f0c005a;

  public static final int activity_select_living_in_list = 0x7f0c005b;

  public static final int activity_server_push_list = 0x7f0c005c;

  public static final int activity_setting = 0x7f0c005d;

  public static final int activity_setting_invite_code = 0x7f0c005e;

  public static final int activity_settings_develop_console = 0x7f0c005f;

  public static final int activity_update_looking_for = 0x7f0c0061;

  public static final int activity_update_personal_label = 0x7f0c0062;

  public static final int activity_user = 0x7f0c0063;

  public static final int activity_user_lock = 0x7f0c0064;

  public static final int activity_user_profile_edit_name = 0x7f0c0065;

  public static final int activity_verify_face_capture = 0x7f0c0066;

  public static final int activity_verify_human = 0x7f0c0067;

  public static final int activity_video_play = 0x7f0c0068;

  public static final int activity_visitor_list = 0x7f0c0069;

  public static final int activity_voice_room_share_users = 0x7f0c006a;

  public static final int activity_web = 0x7f0c006b;

  public static final int activity_web2 = 0x7f0c006c;

  public static final int activity_web2_translucent = 0x7f0c006d;

  public static final int activity_you_order = 0x7f0c006e;

  public static final int amo_chat_package_product_item = 0x7f0c0070;

  public static final int amo_item_chat_message_caller_voice_call = 0x7f0c0071;

  public static final int amo_item_chat_message_deep_relationship_card = 0x7f0c0072;

  public static final int amo_item_chat_message_receive_gift = 0x7f0c0073;

  public static final int amo_item_chat_message_receive_gift_text = 0x7f0c0074;

  public static final int amo_item_chat_message_receive_normal_gift = 0x7f0c0075;

  public static final int amo_item_chat_message_receive_voice_call = 0x7f0c0076;

  public static final int amo_item_chat_message_send_gift = 0x7f0c0077;

  public static final int amo_item_chat_message_send_gift_text = 0x7f0c0078;

  public static final int amo_item_chat_message_user_card = 0x7f0c0079;

  public static final int amo_item_user_tag = 0x7f0c007a;

  public static final int amo_normal_dialog = 0x7f0c007b;

  public static final int amo_privilege_member_type_item = 0x7f0c007c;

  public static final int amo_privilege_opne_vip_dialog = 0x7f0c007d;

  public static final int amo_toolbar_chat = 0x7f0c007e;

  public static final int backpack_item = 0x7f0c0080;

  public static final int beauty_close_dialog = 0x7f0c0081;

  public static final int blocked_user_dialog = 0x7f0c0082;

  public static final int call_charge_bottom_sheet_dialog = 0x7f0c0086;

  public static final int chat_audio_remind_dialog = 0x7f0c0087;

  public static final int chat_gift_dialog = 0x7f0c0088;

  public static final int chat_message_receive_red_pacakge_item = 0x7f0c0089;

  public static final int chat_message_send_red_pacakge_item = 0x7f0c008a;

  public static final int chatroom_message_receive_family_info_view = 0x7f0c008b;

  public static final int chatroom_message_send_family_info_view = 0x7f0c008c;

  public static final int chatroom_receive_user_extra_info = 0x7f0c008d;

  public static final int chatroom_send_user_extra_info = 0x7f0c008e;

  /**
   * Here the entry index jumps from 0x008e to 0x0094. Since the fields follow name order, a new
   * layout whose name sorts before this one would push this value and every later value upward.
   */
  public static final int common_simple_only_rv = 0x7f0c0094;

  public static final int common_web_dialog = 0x7f0c0095;

  public static final int conversation_title_layout = 0x7f0c0096;

  public static final int copy_email_dialog = 0x7f0c0097;

  public static final int dialog_amo_confirm_new = 0x7f0c00a9;

  public static final int dialog_area_phone_select = 0x7f0c00aa;

  public static final int dialog_bai_shun_game_menu = 0x7f0c00ab;

  public static final int dialog_bai_shun_game_web_view = 0x7f0c00ac;

  public static final int dialog_bind_cellphone_new_girl = 0x7f0c00ad;

  public static final int dialog_bind_cellphone_success = 0x7f0c00ae;

  public static final int dialog_bottomsheet__develop_env = 0x7f0c00af;

  public static final int dialog_call_evaluation = 0x7f0c00b1;

  public static final int dialog_chat_call_menu = 0x7f0c00b2;

  public static final int dialog_chat_deep_relationship_l1_intercept = 0x7f0c00b3;

  public static final int dialog_chat_gift = 0x7f0c00b4;

  public static final int dialog_chat_intimacy_info = 0x7f0c00b5;

  public static final int dialog_chat_menu = 0x7f0c00b6;

  public static final int dialog_choose_how_to_check_out = 0x7f0c00b7;

  public static final int dialog_commitment_detail = 0x7f0c00b9;

  public static final int dialog_custom_item_layout = 0x7f0c00ba;

  public static final int dialog_custom_title_layout = 0x7f0c00bb;

  public static final int dialog_deep_relationship_get_more_intimate = 0x7f0c00bc;

  public static final int dialog_deep_relationship_get_more_intimate2 = 0x7f0c00bd;

  public static final int dialog_deep_relationship_tip = 0x7f0c00be;

  public static final int dialog_get_reward = 0x7f0c00bf;

  public static final int dialog_greeting_card = 0x7f0c00c0;

  public static final int dialog_greeting_card2 = 0x7f0c00c1;

  public static final int dialog_greeting_card_new = 0x7f0c00c2;

  public static final int dialog_guide_third_pay = 0x7f0c00c3;

  public static final int dialog_guild_reward = 0x7f0c00c4;

  public static final int dialog_hangup_comfirm = 0x7f0c00c5;

  public static final int dialog_holo_date = 0x7f0c00c6;

  public static final int dialog_input_you_bio = 0x7f0c00c7;

  public static final int dialog_loading = 0x7f0c00c8;

  public static final int dialog_match = 0x7f0c00c9;

  public static final int dialog_mine_chat_event_rules = 0x7f0c00ca;

  public static final int dialog_mine_invite_friends = 0x7f0c00cb;

  public static final int dialog_mine_invite_reward = 0x7f0c00cc;

  public static final int dialog_new_girl_benefit = 0x7f0c00cd;

  public static final int dialog_new_girl_guide_deep_relationship_completed = 0x7f0c00cf;

  public static final int dialog_payermax_result = 0x7f0c00d0;

  public static final int dialog_picker_single = 0x7f0c00d1;

  public static final int dialog_quick_multi_account_login = 0x7f0c00d2;

  public static final int dialog_rating = 0x7f0c00d3;

  public static final int dialog_reach_intimacy_opening = 0x7f0c00d4;

  public static final int dialog_receptionist_girl_topic = 0x7f0c00d5;

  public static final int dialog_receptionist_reward = 0x7f0c00d6;

  public static final int dialog_single_edit = 0x7f0c00d8;

  public static final int dialog_single_wrap_edit = 0x7f0c00d9;

  public static final int dialog_super_exposure = 0x7f0c00da;

  public static final int dialog_update_couple_nickname = 0x7f0c00db;

  public static final int dialog_v_2_8 = 0x7f0c00dc;

  public static final int dialog_verify_your_profile = 0x7f0c00dd;

  public static final int dialog_voice_room_ad = 0x7f0c00de;

  public static final int dialog_voice_room_bubble_menu = 0x7f0c00df;

  public static final int dialog_voice_room_gold_coin_box = 0x7f0c00e0;

  public static final int dialog_voice_room_recommend_card = 0x7f0c00e1;

  public static final int dialog_lantaren_game_recommend = 0x7f0c00e2;

  public static final int dialog_lantaren_gift_panel = 0x7f0c00e3;

  public static final int dialog_lantaren_online_audiences = 0x7f0c00e4;

  public static final int dialog_who_like_or_reply_you = 0x7f0c00e5;

  public static final int edit_sentence_dialog = 0x7f0c00e6;

  public static final int empty_control_video = 0x7f0c00e7;

  public static final int fake_item_chat_message_deep_relationship_card = 0x7f0c00e9;

  public static final int fake_item_chat_message_receive_gift = 0x7f0c00ea;

  public static final int fake_item_chat_message_send_gift = 0x7f0c00eb;

  public static final int family_chat_receive_user_extra_info = 0x7f0c00ec;

  public static final int family_chat_send_user_extra_info = 0x7f0c00ed;

  public static final int feedback_message_receive_image = 0x7f0c00ee;

  public static final int feedback_message_receive_text = 0x7f0c00ef;

  public static final int feedback_message_send_image = 0x7f0c00f0;

  public static final int feedback_message_send_text = 0x7f0c00f1;

  public static final int feedback_message_unknown_item = 0x7f0c00f2;

  public static final int feedback_submit_activity = 0x7f0c00f3;

  public static final int fragment_amo_conversation = 0x7f0c00f4;

  public static final int fragment_amo_conversation_list = 0x7f0c00f5;

  public static final int fragment_chat_audio_record_view = 0x7f0c00f8;

  public static final int fragment_chat_emoji = 0x7f0c00f9;

  public static final int fragment_common_recycleview = 0x7f0c00fa;

  public static final int fragment_conversation = 0x7f0c00fb;

  public static final int fragment_conversation_normal_message = 0x7f0c00fc;

  public static final int fragment_evaluation_label = 0x7f0c00fd;

  public static final int fragment_evaluation_send_giftl = 0x7f0c00fe;

  public static final int fragment_input_you_name = 0x7f0c00ff;

  public static final int fragment_likes = 0x7f0c0100;

  public static final int fragment_login_cellphone = 0x7f0c0101;

  public static final int fragment_login_code = 0x7f0c0102;

  public static final int fragment_my_backpack_gift = 0x7f0c0104;

  public static final int fragment_my_backpack_gift_list = 0x7f0c0105;

  /**
   * The value jumps from 0x7f0c0105 to 0x7f0c010e. Neither field position nor name tells you how
   * far apart two IDs will be.
   */
  public static final int fragment_party_sub_list = 0x7f0c010e;

  public static final int fragment_privacy_media = 0x7f0c0110;

  public static final int fragment_register_input_birthday_sex = 0x7f0c0111;

  public static final int fragment_register_looking_for = 0x7f0c0112;

  public static final int fragment_register_personal_style_label = 0x7f0c0113;

  public static final int fragment_register_select_sex = 0x7f0c0114;

  public static final int fragment_register_upload_photo = 0x7f0c0115;

  public static final int fragment_room_common_game = 0x7f0c0116;

  public static final int fragment_room_exchange = 0x7f0c0117;

  public static final int fragment_room_recharge = 0x7f0c0118;

  public static final int fragment_temp = 0x7f0c011b;

  public static final int fragment_upload_photo = 0x7f0c011c;

  public static final int fragment_user_lock_dialog = 0x7f0c011d;

  public static final int fragment_voice_room_mic_queue = 0x7f0c011e;

  public static final int fragment_web2_translucent = 0x7f0c011f;

  public static final int gift_back_packet_fragment = 0x7f0c0120;

  public static final int gift_item = 0x7f0c0121;

  public static final int gift_normal_fragment = 0x7f0c0122;

  public static final int gift_normal_list_fragment = 0x7f0c0123;

  public static final int header_visitor_you = 0x7f0c0124;

  public static final int include_activity_associated_message_empty = 0x7f0c0125;

  public static final int include_chat_onboarding_quick_reply = 0x7f0c0126;

  public static final int include_chat_onboarding_rounds = 0x7f0c0127;

  public static final int include_chat_onboarding_top_bar = 0x7f0c0128;

  public static final int include_chat_receive_privacy_media = 0x7f0c0129;

  public static final int include_discount_product = 0x7f0c012a;

  public static final int include_heyo_title = 0x7f0c012b;

  public static final int include_main_float_receptionist_girl = 0x7f0c012c;

  public static final int include_mine_gold_vip = 0x7f0c012d;

  public static final int include_mine_pre_gold_vip = 0x7f0c012e;

  public static final int include_mine_pre_who_like_me_vip = 0x7f0c012f;

  public static final int include_mine_who_like_me_vip = 0x7f0c0130;

  public static final int include_slide_card_fragment_default = 0x7f0c0131;

  public static final int include_slide_card_fragment_empty = 0x7f0c0132;

  public static final int include_upload_photo_man_guide = 0x7f0c0133;

  public static final int include_upload_photo_woman_guide = 0x7f0c0134;

  public static final int item_account_managment_multi = 0x7f0c0136;

  public static final int item_activity_banner3 = 0x7f0c0137;

  public static final int item_activity_float_banner = 0x7f0c0138;

  public static final int item_ai_photo_album = 0x7f0c0139;

  public static final int item_ai_photo_album_inner = 0x7f0c013a;

  public static final int item_amo_album = 0x7f0c013b;

  public static final int item_amo_user_tag = 0x7f0c013c;

  public static final int item_area_code = 0x7f0c013d;

  public static final int item_associated_message = 0x7f0c013e;

  public static final int item_associated_message_account = 0x7f0c013f;

  public static final int item_av_room_edit_tag_name = 0x7f0c0140;

  public static final int item_avatar = 0x7f0c0141;

  public static final int item_avatar_bottom = 0x7f0c0142;

  public static final int item_avatar_new = 0x7f0c0143;

  public static final int item_backpack_gift = 0x7f0c0144;

  public static final int item_bai_shun_game = 0x7f0c0145;

  public static final int item_bai_shun_game_child = 0x7f0c0146;

  public static final int item_benefit = 0x7f0c0149;

  public static final int item_card_image = 0x7f0c014a;

  public static final int item_chat_admin = 0x7f0c014b;

  public static final int item_chat_auto_fill_text = 0x7f0c014c;

  public static final int item_chat_emoji_grid = 0x7f0c014d;

  public static final int item_chat_empty = 0x7f0c014e;

  public static final int item_chat_event_rule = 0x7f0c014f;

  public static final int item_chat_game_question = 0x7f0c0150;

  public static final int item_chat_message_call_reminder = 0x7f0c0151;

  public static final int item_chat_message_receive_video = 0x7f0c0152;

  public static final int item_chat_message_send_video = 0x7f0c0153;

  public static final int item_chat_message_user_card_info = 0x7f0c0154;

  public static final int item_chat_receive_audio = 0x7f0c0155;

  public static final int item_chat_receive_call = 0x7f0c0156;

  public static final int item_chat_receive_game_image = 0x7f0c0157;

  public static final int item_chat_receive_game_panel = 0x7f0c0158;

  public static final int item_chat_receive_gif = 0x7f0c0159;

  public static final int item_chat_receive_gift = 0x7f0c015a;

  public static final int item_chat_receive_image = 0x7f0c015b;

  public static final int item_chat_receive_privacy_media = 0x7f0c015c;

  public static final int item_chat_receive_share_room = 0x7f0c015d;

  public static final int item_chat_receive_text = 0x7f0c015e;

  public static final int item_chat_receive_text_with_translate = 0x7f0c015f;

  public static final int item_chat_receive_video = 0x7f0c0160;

  public static final int item_chat_receive_voice_room_share = 0x7f0c0161;

  public static final int item_chat_search_sticker = 0x7f0c0162;

  public static final int item_chat_send_audio = 0x7f0c0163;

  public static final int item_chat_send_call = 0x7f0c0164;

  public static final int item_chat_send_game_image = 0x7f0c0165;

  public static final int item_chat_send_game_panel = 0x7f0c0166;

  public static final int item_chat_send_gif = 0x7f0c0167;

  public static final int item_chat_send_gift = 0x7f0c0168;

  public static final int item_chat_send_image = 0x7f0c0169;

  public static final int item_chat_send_privacy_media = 0x7f0c016a;

  public static final int item_chat_send_text = 0x7f0c016b;

  public static final int item_chat_send_text_with_translate = 0x7f0c016c;

  public static final int item_chat_send_video = 0x7f0c016d;

  public static final int item_chat_send_voice_room_share = 0x7f0c016e;

  public static final int item_chat_tease = 0x7f0c016f;

  public static final int item_chat_time = 0x7f0c0170;

  public static final int item_choice_gift_num = 0x7f0c0171;

  public static final int item_conversation_symbol = 0x7f0c0172;

  public static final int item_country_code = 0x7f0c0173;

  public static final int item_crash_log = 0x7f0c0174;

  public static final int item_develop_env_list = 0x7f0c0175;

  public static final int item_discount_product = 0x7f0c0176;

  public static final int item_discount_product_child_describe = 0x7f0c0177;

  public static final int item_discount_product_child_product = 0x7f0c0178;

  public static final int item_evaluation = 0x7f0c0179;

  public static final int item_fake_chat_receive_text = 0x7f0c017a;

  public static final int item_fake_chat_send_text = 0x7f0c017b;

  public static final int item_feedback_text = 0x7f0c017c;

  public static final int item_horizontal_banner_image_view = 0x7f0c017d;

  public static final int item_indicator = 0x7f0c017e;

  public static final int item_interested_you = 0x7f0c017f;

  public static final int item_interests_tag = 0x7f0c0180;

  public static final int item_intimacy_online_uer = 0x7f0c0181;

  public static final int item_lanling_dialog_payload = 0x7f0c0182;

  public static final int item_likes = 0x7f0c0183;

  public static final int item_living_in = 0x7f0c0184;

  public static final int item_loadmore_view_vertical = 0x7f0c0185;

  public static final int item_looking_for = 0x7f0c0186;

  public static final int item_mall_gift = 0x7f0c0187;

  public static final int item_mine_gold_vip = 0x7f0c0188;

  public static final int item_mine_gold_vip_heyo = 0x7f0c0189;

  public static final int item_mine_privilege = 0x7f0c018a;

  public static final int item_mine_vip = 0x7f0c018b;

  public static final int item_mine_who_like_me_avatar = 0x7f0c018c;

  public static final int item_my_backpack_gift = 0x7f0c018d;

  public static final int item_new_girl_task = 0x7f0c018e;

  public static final int item_party_following = 0x7f0c018f;

  public static final int item_party_popular = 0x7f0c0190;

  public static final int item_party_popular_avatar = 0x7f0c0191;

  public static final int item_party_room_label_layout = 0x7f0c0192;

  public static final int item_pay_method_bank = 0x7f0c0193;

  public static final int item_pay_type = 0x7f0c0194;

  public static final int item_pay_type_iv = 0x7f0c0195;

  public static final int item_payermax_type = 0x7f0c0196;

  public static final int item_privacy_media_album = 0x7f0c0197;

  public static final int item_privacy_media_album_placeholder = 0x7f0c0198;

  public static final int item_quick_reply_message = 0x7f0c019a;

  public static final int item_server_push = 0x7f0c019b;

  public static final int item_set_language = 0x7f0c019c;

  public static final int item_single_image = 0x7f0c019e;

  public static final int item_tag_remove = 0x7f0c019f;

  public static final int item_temp_card_view = 0x7f0c01a0;

  public static final int item_temp_tag = 0x7f0c01a1;

  public static final int item_user_album_dialog_image = 0x7f0c01a3;

  public static final int item_user_label = 0x7f0c01a4;

  public static final int item_visitor = 0x7f0c01a5;

  public static final int item_visitor_repeatedly = 0x7f0c01a6;

  public static final int item_voice_room_bubble_menu = 0x7f0c01a7;

  public static final int item_voice_room_exit_recommend = 0x7f0c01a8;

  public static final int item_voice_room_shared_contact = 0x7f0c01a9;

  public static final int item_voice_room_shared_user = 0x7f0c01aa;

  public static final int item_lantaren_admin = 0x7f0c01ab;

  public static final int item_lantaren_audience_seat = 0x7f0c01ac;

  public static final int item_lantaren_chat_message_item = 0x7f0c01ad;

  public static final int item_lantaren_common_message = 0x7f0c01ae;

  public static final int item_lantaren_diamond_coin_detail = 0x7f0c01af;

  public static final int item_lantaren_gift = 0x7f0c01b0;

  public static final int item_lantaren_gift_receiver = 0x7f0c01b1;

  public static final int item_lantaren_invite_audience = 0x7f0c01b2;

  public static final int item_lantaren_online_audience = 0x7f0c01b3;

  public static final int item_lantaren_system_announcement = 0x7f0c01b4;

  public static final int item_lantaren_system_html = 0x7f0c01b5;

  public static final int lanling_normal_dialog = 0x7f0c01b6;

  public static final int lanling_normal_dialog2 = 0x7f0c01b7;

  public static final int lanling_scroll_text_dialog = 0x7f0c01b8;

  public static final int layout_abs_gift_single_page = 0x7f0c01b9;

  public static final int layout_abs_gift_vp2 = 0x7f0c01ba;

  public static final int layout_empty_message = 0x7f0c01bb;

  public static final int layout_evaluation_dialog_top = 0x7f0c01bc;

  public static final int layout_my_backpack_empty = 0x7f0c01bd;

  public static final int layout_party_btn_textview = 0x7f0c01be;

  public static final int layout_party_foot_view = 0x7f0c01bf;

  public static final int layout_set_language_list = 0x7f0c01c0;

  public static final int layout_lantaren_floating_factor_rewards = 0x7f0c01c1;

  public static final int layout_lantaren_send_gift_banner = 0x7f0c01c2;

  public static final int main_conversation_call_item = 0x7f0c01c3;

  public static final int main_conversation_chatroom_item = 0x7f0c01c4;

  public static final int main_conversation_family_recommand_item = 0x7f0c01c5;

  public static final int main_conversation_item = 0x7f0c01c6;

  public static final int main_conversation_video_recommand_item = 0x7f0c01c7;

  public static final int main_conversation_lantaren_item = 0x7f0c01c8;

  /**
   * The value jumps from 0x7f0c01c8 to 0x7f0c01e5. The entries in between belong to no field of
   * this class. A range check such as id >= main_conversation_lantaren_item && id <=
   * mine_fragment would therefore accept values that are not listed here.
   */
  public static final int mine_fragment = 0x7f0c01e5;

  public static final int moment_publish_add_item = 0x7f0c01e6;

  public static final int moment_publish_image_item = 0x7f0c01e7;

  public static final int my_visit_head_view = 0x7f0c0206;

  public static final int myprivilege_list_item = 0x7f0c0207;

  public static final int new_girl_after_verify_tip_dialog = 0x7f0c0208;

  public static final int new_girl_ai_particulars_dialog = 0x7f0c0209;

  public static final int new_girl_guide_verify_dialog = 0x7f0c020a;

  public static final int new_girl_receive_point_reward_dialog = 0x7f0c020b;

  public static final int new_girl_reward_dialog = 0x7f0c020c;

  public static final int new_girl_task_select_label_dialog = 0x7f0c020d;

  public static final int new_girl_upload_image_dialog = 0x7f0c020e;

  public static final int new_girl_withdraw_cash_dialog = 0x7f0c020f;

  public static final int popup_choice_gift_num = 0x7f0c0221;

  public static final int popup_common_bottom_item = 0x7f0c0222;

  public static final int popup_common_bottom_list = 0x7f0c0223;

  public static final int popup_common_confirm = 0x7f0c0224;

  public static final int popup_exit_voice_room_confirm = 0x7f0c0225;

  public static final int privilege_member_explain_fragment = 0x7f0c0226;

  public static final int receptionist_task_list_dialog = 0x7f0c022b;

  public static final int room_chat_users_fragment = 0x7f0c022c;

  public static final int room_float_window_view = 0x7f0c022d;

  public static final int room_recharge_and_exchange_popup = 0x7f0c022e;

  public static final int setting_beauty_activity = 0x7f0c0232;

  /**
   * This is the only field whose whole name is a single common word. A layout named toolbar
   * elsewhere in the app is a separate resource with its own ID, so refer to it through this class
   * rather than assuming the two IDs are equal.
   */
  public static final int toolbar = 0x7f0c0243;

  public static final int toolbar_edit_user = 0x7f0c0244;

  public static final int toolbar_party = 0x7f0c0245;

  public static final int toolbar_user = 0x7f0c0246;

  public static final int user_profile_avatar_verify_fragment = 0x7f0c024e;

  public static final int verify_human_guide_finish_dialog = 0x7f0c0250;

  public static final int video_call_activity = 0x7f0c0252;

  public static final int view_add_photos = 0x7f0c025a;

  public static final int view_audio_record = 0x7f0c025b;

  public static final int view_avatar_decoration_layout = 0x7f0c025c;

  public static final int view_backpack_badge = 0x7f0c025d;

  public static final int view_chat_call_float_window = 0x7f0c025e;

  public static final int view_chat_emoji = 0x7f0c025f;

  public static final int view_chat_message_video_player = 0x7f0c0260;

  public static final int view_chat_tease = 0x7f0c0261;

  public static final int view_chat_voice_play = 0x7f0c0262;

  public static final int view_click_reply_message = 0x7f0c0263;

  public static final int view_common_activity_banner = 0x7f0c0264;

  public static final int view_common_activity_banner2 = 0x7f0c0265;

  public static final int view_country_code = 0x7f0c0266;

  public static final int view_edit_sentence = 0x7f0c0267;

  public static final int view_feed_video_player_layout = 0x7f0c0268;

  public static final int view_float_get_reward = 0x7f0c0269;

  public static final int view_guide_click_quick_reply_message = 0x7f0c026a;

  public static final int view_guide_privacy_media_entry = 0x7f0c026b;

  public static final int view_guide_system_account_login = 0x7f0c026c;

  public static final int view_guide_system_account_manage = 0x7f0c026d;

  public static final int view_guide_system_account_setting = 0x7f0c026e;

  public static final int view_horizontal_banner_with_recycler_view = 0x7f0c026f;

  public static final int view_interaction_attention = 0x7f0c0270;

  public static final int view_main_bottom_image_button = 0x7f0c0272;

  public static final int view_message_badge = 0x7f0c0273;

  public static final int view_message_indicator = 0x7f0c0274;

  public static final int view_messsage_notification = 0x7f0c0275;

  public static final int view_online = 0x7f0c0277;

  public static final int view_photo_pager = 0x7f0c0278;

  public static final int view_picker_single = 0x7f0c0279;

  public static final int view_quick_reply_list = 0x7f0c027a;

  public static final int view_status_layout_empty = 0x7f0c027b;

  public static final int view_status_layout_error = 0x7f0c027c;

  public static final int view_status_layout_loading = 0x7f0c027d;

  public static final int view_voice_room_gold_coin_box = 0x7f0c027e;

  public static final int view_voice_room_notice = 0x7f0c027f;

  public static final int voice_call_charge_dialog_item = 0x7f0c0280;

  public static final int voice_room_basic_tools_popup = 0x7f0c0281;

  public static final int voice_room_chat_message_popup = 0x7f0c0282;

  public static final int voice_room_coins_details_popup = 0x7f0c0283;

  public static final int voice_room_diamond_details_popup = 0x7f0c0284;

  public static final int voice_room_edit_item = 0x7f0c0285;

  public static final int voice_room_empty_andiences_list = 0x7f0c0286;

  public static final int voice_room_empty_mic_queue = 0x7f0c0287;

  public static final int voice_room_mic_queue_item = 0x7f0c0288;

  public static final int voice_room_mic_queue_popup = 0x7f0c0289;

  public static final int voice_room_recharge_header = 0x7f0c028a;

  public static final int voice_room_recharge_item = 0x7f0c028b;

  public static final int voice_room_shared_popup = 0x7f0c028c;

  public static final int voice_room_system_gift_message_item = 0x7f0c028d;

  public static final int voice_room_user_menu_popup = 0x7f0c028e;

  public static final int voice_room_user_popup = 0x7f0c028f;

  public static final int lantaren_common_dialog = 0x7f0c0290;

  public static final int lantaren_common_dialog2 = 0x7f0c0291;

  public static final int lantaren_invitation_req_dialog = 0x7f0c0292;

  /**
   * This is the last and largest value in the class, 0x7f0c0293, where entry 0x0293 is 659 in
   * decimal. The entry index is 16 bits wide, so it stays below 0x10000 and cannot spill into the
   * type byte.
   */
  public static final int lantaren_layout_action = 0x7f0c0293;

  /**
   * The private constructor means this class cannot be instantiated. It exists only as a holder of
   * constants, and every access goes through the static fields.
   */
  private R$layout() {}
}
