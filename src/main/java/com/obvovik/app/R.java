package com.obvovik.app;

public final class R {
    private R() {}

    public static final class color {
        public static final int accost_button_background_selected_end=0x7f060023;
        public static final int accost_button_background_selected_start=0x7f060024;
        public static final int accost_button_background_unselected=0x7f060025;
        public static final int accost_button_text_color_selected=0x7f060026;
        public static final int accost_button_text_color_selector=0x7f060027;
        public static final int accost_button_text_color_unselected=0x7f060028;
        public static final int audio_record_outside_circle=0x7f06002b;
        public static final int audio_record_outside_circle_end=0x7f06002c;
        public static final int audio_record_outside_circle_start=0x7f06002d;
        public static final int board_bronze_crown_border=0x7f060037;
        public static final int board_empty_hint=0x7f060038;
        public static final int board_entry_button_background_end=0x7f060039;
        public static final int board_entry_button_background_start=0x7f06003a;
        public static final int board_girl_tab_selected_text_color=0x7f06003b;
        public static final int board_gold_crown_border=0x7f06003c;
        public static final int board_love_tab_select_text_color=0x7f06003d;
        public static final int board_rich_tab_select_text_color=0x7f06003e;
        public static final int board_silver_crown_border=0x7f06003f;
        public static final int board_tab_normal_text_color=0x7f060040;
        public static final int board_tab_selected=0x7f060041;
        public static final int board_tab_unselected=0x7f060042;
        public static final int board_top3_index=0x7f060043;
        public static final int board_waiting=0x7f060044;
        public static final int board_waiting_text=0x7f060045;
        public static final int buttonLongDisable=0x7f06005a;
        public static final int buttonLongDisableLight=0x7f06005b;
        public static final int buttonTernaryDisable=0x7f06005c;
        public static final int buttonTernaryDisableLight=0x7f06005d;
        public static final int camera_button=0x7f060060;
        public static final int camera_capture_progress=0x7f060061;
        public static final int charming_level_second_progress=0x7f060068;
        public static final int charming_log_change_desc_negative=0x7f060069;
        public static final int charming_log_change_desc_positive=0x7f06006a;
        public static final int charming_num_background=0x7f06006b;
        public static final int charming_progress_background=0x7f06006c;
        public static final int charming_progress_primary=0x7f06006d;
        public static final int charming_title_text=0x7f06006e;
        public static final int chat_accost_btn_end=0x7f06006f;
        public static final int chat_accost_btn_start=0x7f060070;
        public static final int chat_intimacy_accent=0x7f060071;
        public static final int chat_message_admin=0x7f060072;
        public static final int chat_message_admin_background=0x7f060073;
        public static final int chat_message_family_label=0x7f060074;
        public static final int chat_message_family_label_guest=0x7f060075;
        public static final int chat_message_gift_refund_button_background_end=0x7f060076;
        public static final int chat_message_gift_refund_button_background_start=0x7f060077;
        public static final int chat_message_group_admin=0x7f060078;
        public static final int chat_message_group_admin_background=0x7f060079;
        public static final int chat_message_have_red_packet_background=0x7f06007a;
        public static final int chat_message_last_content_mention=0x7f06007b;
        public static final int chat_message_red_packet_background=0x7f06007c;
        public static final int chat_message_reward_desc=0x7f06007d;
        public static final int chat_message_tips_background=0x7f06007e;
        public static final int chat_toolbar_text=0x7f06007f;
        public static final int chat_video_record_background=0x7f060080;
        public static final int chat_voice_network_status=0x7f060081;
        public static final int chatroom_message_family_background=0x7f060082;
        public static final int chatroom_message_family_text=0x7f060083;
        public static final int chatroom_message_highlight=0x7f060084;
        public static final int check_in_daily_item_top_background_unselected=0x7f060085;
        public static final int check_in_days_item_background_selected=0x7f060086;
        public static final int check_in_dialog_days_desc_background=0x7f060087;
        public static final int check_in_dialog_title=0x7f060088;
        public static final int coin_balance_text_color=0x7f06008a;
        public static final int coin_charge_item_background_selected=0x7f06008b;
        public static final int coin_charge_item_price=0x7f06008c;
        public static final int coin_charge_product_background=0x7f06008d;
        public static final int coin_charge_product_background_unselected=0x7f06008e;
        public static final int coin_charge_product_coin_subtitle=0x7f06008f;
        public static final int coin_charge_product_coin_title=0x7f060090;
        public static final int coin_charge_product_more=0x7f060091;
        public static final int coin_exchange_top_background=0x7f060092;
        public static final int coin_first_charge_message=0x7f060093;
        public static final int colorAccent=0x7f060094;
        public static final int colorBackground=0x7f060095;
        public static final int colorBackgroundDark=0x7f060096;
        public static final int colorBackgroundLight=0x7f060097;
        public static final int colorBlack=0x7f060098;
        public static final int colorBlackEightyOpacity=0x7f060099;
        public static final int colorBlackFiftyOpacity=0x7f06009a;
        public static final int colorBlackFortyOpacity=0x7f06009b;
        public static final int colorBlackSeventyOpacity=0x7f06009c;
        public static final int colorBlackSixtyOpacity=0x7f06009d;
        public static final int colorBlackTenOpacity=0x7f06009e;
        public static final int colorBlackThirtyOpacity=0x7f06009f;
        public static final int colorBlackTwentyOpacity=0x7f0600a0;
        public static final int colorDanMuHint=0x7f0600a1;
        public static final int colorDisabledText=0x7f0600a2;
        public static final int colorError=0x7f0600a3;
        public static final int colorHintText=0x7f0600a4;
        public static final int colorLinkText=0x7f0600a5;
        public static final int colorOnBackground=0x7f0600a6;
        public static final int colorOnBackgroundDark=0x7f0600a7;
        public static final int colorOnBackgroundLight=0x7f0600a8;
        public static final int colorOnPrimary=0x7f0600a9;
        public static final int colorOnSecondary=0x7f0600aa;
        public static final int colorOnSurface=0x7f0600ab;
        public static final int colorPrimary=0x7f0600ac;
        public static final int colorPrimaryDark=0x7f0600ad;
        public static final int colorPrimaryText=0x7f0600ae;
        public static final int colorSecondary=0x7f0600af;
        public static final int colorSecondary30P=0x7f0600b0;
        public static final int colorSecondaryDark=0x7f0600b1;
        public static final int colorSecondaryLight=0x7f0600b2;
        public static final int colorSecondaryLight30P=0x7f0600b3;
        public static final int colorSecondaryText=0x7f0600b4;
        public static final int colorSurface=0x7f0600b6;
        public static final int colorSurfaceDark=0x7f0600b7;
        public static final int colorTernary=0x7f0600b8;
        public static final int colorTernaryLight=0x7f0600b9;
        public static final int colorThirdText=0x7f0600ba;
        public static final int colorTransparent=0x7f0600bb;
        public static final int colorWave=0x7f0600bc;
        public static final int colorWhite=0x7f0600bd;
        public static final int colorWhiteEightyOpacity=0x7f0600be;
        public static final int colorWhiteFiftyOpacity=0x7f0600bf;
        public static final int colorWhiteFiveOpacity=0x7f0600c0;
        public static final int colorWhiteFortyOpacity=0x7f0600c1;
        public static final int colorWhiteNinetyOpacity=0x7f0600c2;
        public static final int colorWhiteSeventyOpacity=0x7f0600c3;
        public static final int colorWhiteSixtyOpacity=0x7f0600c4;
        public static final int colorWhiteTenOpacity=0x7f0600c5;
        public static final int colorWhiteThirtyOpacity=0x7f0600c6;
        public static final int colorWhiteTwentyOpacity=0x7f0600c7;
        public static final int color_000000=0x7f0600c8;
        public static final int color_0085FF=0x7f0600c9;
        public static final int color_0D0C0B=0x7f0600ca;
        public static final int color_0DF664E0=0x7f0600cb;
        public static final int color_0DF66996=0x7f0600cc;
        public static final int color_0DFF5695=0x7f0600cd;
        public static final int color_0FDDD9=0x7f0600ce;
        public static final int color_1AE49C=0x7f0600cf;
        public static final int color_1C162F=0x7f0600d0;
        public static final int color_2CD2CF=0x7f0600d1;
        public static final int color_2F90FF=0x7f0600d2;
        public static final int color_323232=0x7f0600d3;
        public static final int color_333333=0x7f0600d4;
        public static final int color_3C8AFF=0x7f0600d5;
        public static final int color_3ad292=0x7f0600d6;
        public static final int color_494949=0x7f0600d7;
        public static final int color_50_white=0x7f0600d8;
        public static final int color_666666=0x7f0600d9;
        public static final int color_6B35FE=0x7f0600da;
        public static final int color_6D37FF=0x7f0600db;
        public static final int color_70_333333=0x7f0600dc;
        public static final int color_7ACCEC=0x7f0600dd;
        public static final int color_7C4B00=0x7f0600de;
        public static final int color_7E8794=0x7f0600df;
        public static final int color_8425EA=0x7f0600e0;
        public static final int color_8753F6=0x7f0600e1;
        public static final int color_9963e6=0x7f0600e2;
        public static final int color_999999=0x7f0600e3;
        public static final int color_99fcfcfc=0x7f0600e4;
        public static final int color_9f9f9f=0x7f0600e5;
        public static final int color_ADFF5091=0x7f0600e6;
        public static final int color_ADFF9CA4=0x7f0600e7;
        public static final int color_B06E0B=0x7f0600e8;
        public static final int color_BDBDBD=0x7f0600e9;
        public static final int color_BDC6D3=0x7f0600ea;
        public static final int color_C0C0C0=0x7f0600eb;
        public static final int color_C334F7=0x7f0600ec;
        public static final int color_C6A5D7=0x7f0600ed;
        public static final int color_CFBBFA=0x7f0600ee;
        public static final int color_D635FE=0x7f0600ef;
        public static final int color_D8D8D8=0x7f0600f0;
        public static final int color_D9D9D9=0x7f0600f1;
        public static final int color_DBDBDB=0x7f0600f2;
        public static final int color_DCDCDC=0x7f0600f3;
        public static final int color_DDDDDD=0x7f0600f4;
        public static final int color_E8EBEE=0x7f0600f5;
        public static final int color_E9E9E9=0x7f0600f6;
        public static final int color_E9EDF1=0x7f0600f7;
        public static final int color_F0A028=0x7f0600f8;
        public static final int color_F0F1F2=0x7f0600f9;
        public static final int color_F3F4F8=0x7f0600fa;
        public static final int color_F664E0=0x7f0600fb;
        public static final int color_F66996=0x7f0600fc;
        public static final int color_F7F7F7=0x7f0600fd;
        public static final int color_F8F8F8=0x7f0600fe;
        public static final int color_F96083=0x7f0600ff;
        public static final int color_FA5D7B=0x7f060100;
        public static final int color_FBB010=0x7f060101;
        public static final int color_FC387B=0x7f060102;
        public static final int color_FD488B=0x7f060103;
        public static final int color_FD5B7B=0x7f060104;
        public static final int color_FD83B3=0x7f060105;
        public static final int color_FE4E5C=0x7f060106;
        public static final int color_FE79B0=0x7f060107;
        public static final int color_FF0000=0x7f060108;
        public static final int color_FF0E0E=0x7f060109;
        public static final int color_FF2626=0x7f06010a;
        public static final int color_FF4264=0x7f06010b;
        public static final int color_FF4851=0x7f06010c;
        public static final int color_FF48CC=0x7f06010d;
        public static final int color_FF4952=0x7f06010e;
        public static final int color_FF4B9D=0x7f06010f;
        public static final int color_FF5283=0x7f060110;
        public static final int color_FF52C4=0x7f060111;
        public static final int color_FF5688=0x7f060112;
        public static final int color_FF5BA4=0x7f060113;
        public static final int color_FF5F90=0x7f060114;
        public static final int color_FF5F9A=0x7f060115;
        public static final int color_FF6353=0x7f060116;
        public static final int color_FF6C6C=0x7f060117;
        public static final int color_FF7456=0x7f060118;
        public static final int color_FF7495=0x7f060119;
        public static final int color_FF87CC=0x7f06011a;
        public static final int color_FFA389=0x7f06011b;
        public static final int color_FFAD31=0x7f06011c;
        public static final int color_FFDEDE=0x7f06011d;
        public static final int color_FFE5E3=0x7f06011e;
        public static final int color_alpha50_999999=0x7f06011f;
        public static final int color_ba45ff=0x7f060120;
        public static final int color_bg_rv_rank=0x7f060121;
        public static final int color_c7c7c7=0x7f060122;
        public static final int color_cccccc=0x7f060123;
        public static final int color_chat_card_view=0x7f060124;
        public static final int color_chat_notification_tip=0x7f060125;
        public static final int color_chat_num_price_no_select=0x7f060126;
        public static final int color_chat_num_price_select=0x7f060127;
        public static final int color_d76cfe=0x7f060128;
        public static final int color_dedede=0x7f060129;
        public static final int color_ed184e=0x7f06012a;
        public static final int color_eeeeee=0x7f06012b;
        public static final int color_f3f3f3=0x7f06012c;
        public static final int color_f5f5f5=0x7f06012d;
        public static final int color_f9f9f9=0x7f06012e;
        public static final int color_fe9c31=0x7f06012f;
        public static final int color_fewf=0x7f060130;
        public static final int color_ff5670=0x7f060131;
        public static final int color_ff7aab=0x7f060132;
        public static final int color_ffdaa5=0x7f060133;
        public static final int color_ffeed1=0x7f060134;
        public static final int color_fff7e5=0x7f060135;
        public static final int color_ffffff=0x7f060136;
        public static final int color_gold_discount_text=0x7f060137;
        public static final int color_gold_price_no_select=0x7f060138;
        public static final int color_gold_price_select=0x7f060139;
        public static final int color_open_vip_bt_text=0x7f06013a;
        public static final int color_price=0x7f06013b;
        public static final int color_rank_list_content=0x7f06013c;
        public static final int color_red_ea4=0x7f06013d;
        public static final int color_url=0x7f06013e;
        public static final int color_visitor_online_text=0x7f06013f;
        public static final int color_white_f4f=0x7f060140;
        public static final int color_who_likes_me_discount_text=0x7f060141;
        public static final int color_who_likes_me_price_no_select=0x7f060142;
        public static final int color_who_likes_me_price_select=0x7f060143;
        public static final int common_link=0x7f060160;
        public static final int continue_button_text_color_selector=0x7f060161;
        public static final int dialog_full_screen_background=0x7f0601be;
        public static final int dialog_full_screen_transparent_background=0x7f0601bf;
        public static final int family_announcement_edit_text_indicator=0x7f0601e5;
        public static final int family_board_num=0x7f0601e6;
        public static final int family_board_sex_female_background=0x7f0601e7;
        public static final int family_board_sex_male_background=0x7f0601e8;
        public static final int family_chest_btn_color=0x7f0601e9;
        public static final int family_guest_visit=0x7f0601ea;
        public static final int family_item_voice_status_layout_background=0x7f0601eb;
        public static final int family_mute_text=0x7f0601ec;
        public static final int family_prestige_board_entry_color=0x7f0601ed;
        public static final int family_prestige_day_board_primary_color=0x7f0601ee;
        public static final int family_prestige_info_layout_divider=0x7f0601ef;
        public static final int family_prestige_primary_color=0x7f0601f0;
        public static final int family_prestige_sum_board_primary_color=0x7f0601f1;
        public static final int family_prestige_week_board_primary_color=0x7f0601f2;
        public static final int family_role_co_owner=0x7f0601f3;
        public static final int family_role_co_owner_name_background=0x7f0601f4;
        public static final int family_role_owner=0x7f0601f5;
        public static final int family_role_owner_name_background=0x7f0601f6;
        public static final int family_room_charm_background=0x7f0601f7;
        public static final int feed_topic_background=0x7f0601f8;
        public static final int friend_sex_female=0x7f0601fb;
        public static final int friend_sex_male=0x7f0601fc;
        public static final int generosity_level0_theme=0x7f0601fd;
        public static final int generosity_level10_theme=0x7f0601fe;
        public static final int generosity_level11_theme=0x7f0601ff;
        public static final int generosity_level1_theme=0x7f060200;
        public static final int generosity_level2_theme=0x7f060201;
        public static final int generosity_level3_theme=0x7f060202;
        public static final int generosity_level4_theme=0x7f060203;
        public static final int generosity_level5_theme=0x7f060204;
        public static final int generosity_level6_theme=0x7f060205;
        public static final int generosity_level7_theme=0x7f060206;
        public static final int generosity_level8_theme=0x7f060207;
        public static final int generosity_level9_theme=0x7f060208;
        public static final int generosity_level_second_progress=0x7f060209;
        public static final int generosity_num_background=0x7f06020a;
        public static final int generosity_progress_primary=0x7f06020b;
        public static final int generosity_title_text=0x7f06020c;
        public static final int goddess_apply_condition_item_background=0x7f06020d;
        public static final int goddess_apply_condition_selected=0x7f06020e;
        public static final int goddess_income_layout_background=0x7f06020f;
        public static final int goddess_income_rate_0_29=0x7f060210;
        public static final int goddess_income_rate_30_49=0x7f060211;
        public static final int goddess_income_rate_50_69=0x7f060212;
        public static final int goddess_income_rate_70_89=0x7f060213;
        public static final int goddess_income_rate_90_100=0x7f060214;
        public static final int gold_name_end=0x7f060215;
        public static final int gold_name_start=0x7f060216;
        public static final int grab_order_message=0x7f060217;
        public static final int gray_25=0x7f06021a;
        public static final int gray_444=0x7f06021c;
        public static final int gray_666=0x7f06021d;
        public static final int gray_ccc=0x7f06021f;
        public static final int gray_d9=0x7f060220;
        public static final int gray_ddd=0x7f060221;
        public static final int guard_avatar_boarder=0x7f060223;
        public static final int guard_detail_accent_button_end=0x7f060224;
        public static final int guard_detail_accent_button_start=0x7f060225;
        public static final int guard_detail_button_stroke=0x7f060226;
        public static final int invite_code=0x7f060229;
        public static final int invite_code_background=0x7f06022a;
        public static final int invite_copy=0x7f06022b;
        public static final int invite_dialog_subtitle_background=0x7f06022c;
        public static final int invite_earning_summary=0x7f06022d;
        public static final int invite_earning_text=0x7f06022e;
        public static final int invite_footer_background=0x7f06022f;
        public static final int invite_list_divider=0x7f060230;
        public static final int invite_share_title_divier=0x7f060231;
        public static final int invite_user_name=0x7f060232;
        public static final int item_divider=0x7f060233;
        public static final int login_banner_subtitle=0x7f060235;
        public static final int login_cellphone_wechat_button_text=0x7f060236;
        public static final int login_wechat_button_end=0x7f060237;
        public static final int login_wechat_button_start=0x7f060238;
        public static final int looking_for_text_color_selector=0x7f060239;
        public static final int love_index=0x7f06023a;
        public static final int main_color=0x7f06023b;
        public static final int main_conversation_chatroom_label_background_end=0x7f06023c;
        public static final int main_conversation_chatroom_label_background_start=0x7f06023d;
        public static final int main_conversation_family_label_background_end=0x7f06023e;
        public static final int main_conversation_family_label_background_start=0x7f06023f;
        public static final int main_conversation_family_label_guest_background_end=0x7f060240;
        public static final int main_conversation_family_label_guest_background_start=0x7f060241;
        public static final int main_conversation_gift_receive_text_color=0x7f060242;
        public static final int main_conversation_official_tag_background=0x7f060243;
        public static final int main_conversation_remind_background_notification=0x7f060244;
        public static final int main_conversation_remind_background_start=0x7f060245;
        public static final int main_conversation_video_recommend_end=0x7f060246;
        public static final int main_conversation_video_recommend_name_end=0x7f060247;
        public static final int main_conversation_video_recommend_name_start=0x7f060248;
        public static final int main_conversation_video_recommend_start=0x7f060249;
        public static final int main_family_position_1=0x7f06024a;
        public static final int main_family_position_2=0x7f06024b;
        public static final int main_family_position_3=0x7f06024c;
        public static final int main_family_position_other=0x7f06024d;
        public static final int main_fate_enter_tag_background_disable=0x7f06024e;
        public static final int main_fate_enter_tag_background_enable=0x7f06024f;
        public static final int main_fate_enter_tag_disable=0x7f060250;
        public static final int main_fate_enter_tag_enable=0x7f060251;
        public static final int main_mine_charge_tag_background=0x7f060252;
        public static final int main_mine_verify_tip_background=0x7f060253;
        public static final int main_mine_verify_tip_stroke=0x7f060254;
        public static final int main_mine_verify_tip_text=0x7f060255;
        public static final int mine_privilege_text_color=0x7f060279;
        public static final int moment_desc=0x7f06027a;
        public static final int moment_like=0x7f06027b;
        public static final int moment_list_divider=0x7f06027c;
        public static final int moment_publish_warning_background=0x7f06027d;
        public static final int moment_remind_feed_text_background=0x7f06027e;
        public static final int new_girl_select_label_bt_text_color_selector=0x7f0602b2;
        public static final int offline_background=0x7f0602b6;
        public static final int online_background=0x7f0602b7;
        public static final int online_indicator_dot_icon=0x7f0602b8;
        public static final int online_text_borderless_selected=0x7f0602b9;
        public static final int online_text_borderless_selector=0x7f0602ba;
        public static final int online_text_borderless_unselected=0x7f0602bb;
        public static final int online_text_selected=0x7f0602bc;
        public static final int online_text_selector=0x7f0602bd;
        public static final int online_text_unselected=0x7f0602be;
        public static final int ontv_summary=0x7f0602bf;
        public static final int prestige_board_love_select_text_color=0x7f0602c0;
        public static final int prize_dialog_coin_desc=0x7f0602cb;
        public static final int prize_dialog_desc=0x7f0602cc;
        public static final int prize_dialog_title=0x7f0602cd;
        public static final int range_bar_color=0x7f0602fa;
        public static final int red=0x7f0602fb;
        public static final int red_packet_dialog_avatar_boarder=0x7f0602fc;
        public static final int red_packet_dialog_name=0x7f0602fd;
        public static final int red_packet_dialog_open_status=0x7f0602fe;
        public static final int register_first_name_random_background=0x7f0602ff;
        public static final int register_first_sex=0x7f060300;
        public static final int register_second_avatar_upload_tip_stroke=0x7f060301;
        public static final int room_tab_normal_text_color=0x7f060305;
        public static final int scale_circle_navigator_normal=0x7f060306;
        public static final int scale_circle_navigator_normal_dark=0x7f060307;
        public static final int scale_circle_navigator_select=0x7f060308;
        public static final int scale_circle_navigator_select_dark=0x7f060309;
        public static final int scale_circle_navigator_select_secondary_dark=0x7f06030a;
        public static final int select_evaluation_label_text_color_selector=0x7f06030f;
        public static final int select_label_text_color_selector=0x7f060310;
        public static final int select_sex_text_color_selector=0x7f060311;
        public static final int select_video_card_text_color_selector=0x7f060312;
        public static final int select_voice_card_text_color_selector=0x7f060313;
        public static final int selector_bind_cellphone_get_code_text_color=0x7f060314;
        public static final int selector_chat_add_common_words_text=0x7f060315;
        public static final int selector_chat_page_quick_replay_list_dialog_recommend_button_text_color=0x7f060316;
        public static final int selector_main_text_color=0x7f060317;
        public static final int strokeBlackLight0=0x7f060318;
        public static final int user_info_avatar_border=0x7f060340;
        public static final int user_info_avatar_cover=0x7f060341;
        public static final int user_info_charming=0x7f060342;
        public static final int user_info_generosity=0x7f060343;
        public static final int user_info_view_pager_indicator=0x7f060344;
        public static final int user_profile_voice=0x7f060345;
        public static final int user_profile_voice_background=0x7f060346;
        public static final int user_profile_voice_verifying_background=0x7f060347;
        public static final int user_search_not_found_uid_text_color=0x7f060348;
        public static final int user_sex_female=0x7f060349;
        public static final int user_sex_female_background=0x7f06034a;
        public static final int user_sex_male=0x7f06034b;
        public static final int user_sex_male_background=0x7f06034c;
        public static final int user_view_pager_indicator_normal=0x7f06034d;
        public static final int user_view_pager_indicator_selected=0x7f06034e;
        public static final int verify_human_upload_selector=0x7f06034f;
        public static final int verify_label=0x7f060350;
        public static final int verify_label_background=0x7f060351;
        public static final int verify_unverified_label=0x7f060352;
        public static final int verify_unverified_label_background=0x7f060353;
        public static final int video_call_apply_condition=0x7f060354;
        public static final int video_call_challenge_dialog_rule_button=0x7f060355;
        public static final int video_call_challenge_known_button_background=0x7f060356;
        public static final int video_call_container_background_color=0x7f060357;
        public static final int video_call_continue_call_profit_layout_background=0x7f060358;
        public static final int video_call_continue_call_rule_title=0x7f060359;
        public static final int video_call_finished=0x7f06035a;
        public static final int vip=0x7f06035b;
        public static final int vip_mine_subject=0x7f06035c;
        public static final int vip_name=0x7f06035d;
        public static final int vip_product_price_text_color=0x7f06035e;
        public static final int vip_product_price_text_color_highlight=0x7f06035f;
        public static final int vip_product_privilege_overview=0x7f060360;
        public static final int vip_product_tag_background=0x7f060361;
        public static final int vip_product_tag_text_color=0x7f060362;
        public static final int vip_product_text_color=0x7f060363;
        public static final int vip_product_text_color_highlight=0x7f060364;
        public static final int visitor_entry_background=0x7f060365;
        public static final int visitor_hide_footprint=0x7f060366;
        public static final int visitor_msg_background=0x7f060367;
        public static final int visitor_no_permission_visitor_count=0x7f060368;
        public static final int visitor_tab_selected=0x7f060369;
        public static final int visitor_tab_unselected=0x7f06036a;
        public static final int voice_match_evaluate_report=0x7f06036b;
        public static final int voice_match_report_reason_select=0x7f06036c;
        public static final int voice_match_report_warning_background=0x7f06036d;
        public static final int voice_match_waiting_background_end_color=0x7f06036e;
        public static final int voice_match_waiting_background_start_color=0x7f06036f;
        public static final int voice_room_exchange_ratio_font_selector=0x7f060370;
        public static final int voice_room_i_see=0x7f060371;
        public static final int white_f5=0x7f060373;
        public static final int white_f6=0x7f060374;

        private color() {}
    }

    /**
     * Animation resource IDs. Each value must match the packaged resource table, so names and values
     * change only together with the resources.
     */
    public static final class anim {
      public static final int alpha_animation_set = 2130771980;

      public static final int login_in_alpha = 2130772006;

      public static final int login_main_icon_in = 2130772007;

      public static final int login_out_alpha = 2130772008;

      public static final int message_notification_in = 2130772009;

      public static final int message_notification_out = 2130772010;

      public static final int scale_animation_set = 2130772014;

      public static final int slide_bottom_in = 2130772025;

      public static final int slide_bottom_out = 2130772026;

      private anim() {}
    }

    /**
     * Resource IDs for the two country code array resources; they must match the packaged resources.
     */
    public static final class array {
      public static final int country_code_list = 2130903040;

      public static final int country_code_list_new = 2130903041;

      private array() {}
    }

    /**
     * Attribute IDs. Many are repeated by value in the R$styleable arrays, so an ID here and its copy
     * there must stay equal.
     */
    public static final class attr {
      public static final int alphaOffsetStep = 2130968647;

      public static final int background = 2130968668;

      public static final int backgroundDay = 2130968670;

      public static final int backgroundHeight = 2130968671;

      public static final int backgroundMillis = 2130968677;

      public static final int backgroundSecond = 2130968679;

      public static final int backgroundWidth = 2130968684;

      public static final int boldStrokeWidth = 2130968703;

      public static final int borderless = 2130968707;

      public static final int bottomImageSrc = 2130968710;

      public static final int cColor = 2130968743;

      public static final int cDensity = 2130968744;

      public static final int cIsAlpha = 2130968745;

      public static final int cIsFill = 2130968746;

      public static final int cSpeed = 2130968747;

      public static final int dayMarkText = 2130968909;

      public static final int direction = 2130968922;

      public static final int endColor = 2130968985;

      public static final int femaleBackgroundRes = 2130969030;

      public static final int femaleIcon = 2130969031;

      public static final int female_text_color = 2130969032;

      public static final int hourMarkText = 2130969094;

      public static final int indicatorSpacing = 2130969118;

      public static final int line_color = 2130969241;

      public static final int line_item_gap = 2130969242;

      public static final int line_item_width = 2130969243;

      public static final int line_stroke_width = 2130969244;

      public static final int loadingCenter = 2130969261;

      /**
       * lottie_key 2130969274 is element 8 of R$styleable.LottieAnimationView, which matches
       * LottieAnimationView_lottie_key = 8.
       */
      public static final int lottie_key = 2130969274;

      public static final int maleBackgroundRes = 2130969284;

      public static final int maleIcon = 2130969285;

      public static final int male_text_color = 2130969286;

      public static final int markColor = 2130969287;

      public static final int markText = 2130969288;

      public static final int markTextSize = 2130969289;

      public static final int maxHeight = 2130969323;

      public static final int millisMarkText = 2130969332;

      public static final int minMarkText = 2130969335;

      public static final int onlineTextSize = 2130969414;

      public static final int playable = 2130969454;

      public static final int pressedAlpha = 2130969463;

      public static final int pressedTranslationY = 2130969465;

      public static final int radius = 2130969886;

      public static final int scaleOffsetStep = 2130969924;

      public static final int selectedColor = 2130969940;

      public static final int selectedTextSize = 2130969941;

      public static final int send_type = 2130969944;

      public static final int showDay = 2130969957;

      public static final int showHour = 2130969963;

      public static final int showLoadingForInit = 2130969964;

      public static final int showMillis = 2130969965;

      public static final int space = 2130969989;

      public static final int speed = 2130969991;

      public static final int startColor = 2130970056;

      public static final int tabSelectedTextColor = 2130970111;

      public static final int tabUnselectedTextColor = 2130970116;

      public static final int text = 2130970121;

      public static final int textColor = 2130970145;

      public static final int textColorDay = 2130970147;

      public static final int textColorMillis = 2130970148;

      public static final int textColorSecond = 2130970150;

      /**
       * textSize 2130970155 sits at position 18 of R$styleable.CountDownView, which is why
       * CountDownView_textSize is 18.
       */
      public static final int textSize = 2130970155;

      public static final int textSizeMillis = 2130970156;

      public static final int textSizeSecond = 2130970157;

      public static final int textStyle = 2130970161;

      public static final int text_color = 2130970162;

      public static final int unselectedColor = 2130970242;

      public static final int unselectedTextSize = 2130970243;

      public static final int yOffsetStep = 2130970277;

      private attr() {}
    }

    /**
     * Boolean resource ID; the value must match the packaged resource table.
     */
    public static final class bool {
      public static final int leak_canary_watcher_auto_install = 2131034114;

      private bool() {}
    }

    /**
     * Dimension resource IDs, assigned in name order rather than numeric suffix order.
     */
    public static final class dimen {
      public static final int bg_radius = 2131165270;

      public static final int board_avatar_bottom_margin = 2131165271;

      public static final int board_avatar_gold_bottom_margin = 2131165272;

      public static final int board_bronze_avatar_size = 2131165273;

      public static final int board_gold_avatar_size = 2131165274;

      public static final int board_silver_avatar_size = 2131165275;

      public static final int board_top3_header_height = 2131165276;

      public static final int board_top3_header_top_margin = 2131165277;

      public static final int call_float_window_height = 2131165281;

      public static final int call_float_window_width = 2131165282;

      public static final int dimension0 = 2131165361;

      public static final int dimension1 = 2131165362;

      /**
       * Names sort as text, so dimension10 (2131165363) falls between dimension1 (2131165362) and
       * dimension2 (2131165368).
       */
      public static final int dimension10 = 2131165363;

      public static final int dimension11 = 2131165364;

      public static final int dimension12 = 2131165365;

      public static final int dimension13 = 2131165366;

      public static final int dimension14 = 2131165367;

      public static final int dimension2 = 2131165368;

      public static final int dimension3 = 2131165369;

      public static final int dimension4 = 2131165370;

      public static final int dimension5 = 2131165371;

      public static final int dimension6 = 2131165372;

      public static final int dimension7 = 2131165373;

      public static final int dimension8 = 2131165374;

      public static final int dimension9 = 2131165375;

      public static final int family_girl_board_top1_avatar_size = 2131165381;

      public static final int family_girl_board_top1_avatar_top_margin = 2131165382;

      public static final int family_lottery_coin_dialog_height = 2131165383;

      public static final int family_prestige_board_height = 2131165384;

      public static final int family_prestige_board_width = 2131165385;

      public static final int invite_share_button_bottom_margin = 2131165396;

      public static final int margin_horizontal_rank_list_item = 2131165400;

      public static final int margin_vertical = 2131165401;

      public static final int margin_vertical_rank_list_item = 2131165402;

      public static final int padding_btn_vertical = 2131165653;

      public static final int status_bar_height = 2131165680;

      public static final int text0 = 2131165697;

      public static final int text1 = 2131165698;

      /**
       * The same text ordering applies: text10 (2131165699) follows text1 and precedes text2
       * (2131165702).
       */
      public static final int text10 = 2131165699;

      public static final int text11 = 2131165700;

      public static final int text12 = 2131165701;

      public static final int text2 = 2131165702;

      public static final int text3 = 2131165703;

      public static final int text4 = 2131165704;

      public static final int text5 = 2131165705;

      public static final int text6 = 2131165706;

      public static final int text7 = 2131165707;

      public static final int text8 = 2131165708;

      public static final int text9 = 2131165709;

      public static final int text_size_rank_list_item = 2131165710;

      public static final int title_margin_top = 2131165711;

      public static final int visitor_avatar_size = 2131165744;

      public static final int visitor_not_permission_blurr_avatar_size = 2131165745;

      public static final int visitor_vip_button_height = 2131165746;

      public static final int visitor_vip_button_width = 2131165747;

      private dimen() {}
    }

    /**
     * Holds one int constant per view ID, listed by name in character-code order. Every value starts
     * with 0x7f0a: the top byte is 0x7f, the next byte is 0x0a, and the low 16 bits are the entry
     * number. For example, 0x7f0a0011 splits into 0x7f, 0x0a and entry 0x0011, which is 17. Because
     * the top byte 0x7f is below 0x80, every value here is a positive int. Each value is larger than
     * the one above it, so no two fields share a number. A gap between neighbouring values means those
     * entry numbers belong to no field in this class.
     */
    public static final class id {
      /**
       * Names that start with an uppercase letter come first because uppercase character codes sort
       * below lowercase ones. That is why OfficeEmail, RECEIVE and SEND sit ahead of aboutMe.
       */
      public static final int OfficeEmail = 0x7f0a0011;

      /**
       * OfficeEmail and OfficeEmailDesc are separate IDs, 0x0011 and 0x0012. A view tagged with one is
       * not found by a lookup on the other.
       */
      public static final int OfficeEmailDesc = 0x7f0a0012;

      /**
       * RECEIVE and SEND differ from any lowercase field of a similar spelling, because Java
       * identifiers are case-sensitive.
       */
      public static final int RECEIVE = 0x7f0a0013;

      public static final int SEND = 0x7f0a0014;

      /**
       * The jump from SEND (0x0014) to aboutMe (0x001f) leaves ten entry numbers, 0x0015 to 0x001e,
       * with no field here.
       */
      public static final int aboutMe = 0x7f0a001f;

      public static final int aboutMeLine = 0x7f0a0020;

      /**
       * about_me_layout comes after aboutMeLine because '_' (0x5f) sorts above every uppercase letter.
       * The underscore and camel-case forms are unrelated IDs, 0x0021 versus 0x001f and 0x0020.
       */
      public static final int about_me_layout = 0x7f0a0021;

      public static final int accountLayout = 0x7f0a0044;

      public static final int accountRecyclerView = 0x7f0a0045;

      public static final int accountView = 0x7f0a0046;

      /**
       * aciton and action_button are two distinct IDs, 0x0047 and 0x0050. Code that looks up one never
       * gets the view tagged with the other.
       */
      public static final int aciton = 0x7f0a0047;

      public static final int action_button = 0x7f0a0050;

      public static final int action_image = 0x7f0a0054;

      public static final int activitiesView = 0x7f0a005c;

      public static final int addAccount = 0x7f0a0062;

      public static final int album = 0x7f0a0065;

      public static final int album_layout = 0x7f0a0067;

      public static final int album_recyclerview = 0x7f0a006a;

      public static final int album_title = 0x7f0a006b;

      public static final int anim_icon = 0x7f0a0070;

      public static final int animaHi = 0x7f0a0071;

      public static final int animaHiLong = 0x7f0a0072;

      public static final int animaHiShort = 0x7f0a0073;

      public static final int animaLoading = 0x7f0a0074;

      public static final int animaOnline = 0x7f0a0075;

      public static final int audio_record_button = 0x7f0a0083;

      public static final int avatar = 0x7f0a0089;

      /**
       * avatar1, avatar2 and avatar3 take consecutive values after avatar. The digit suffix sorts
       * above the bare name, since the shorter name is a prefix of the longer ones.
       */
      public static final int avatar1 = 0x7f0a008a;

      public static final int avatar2 = 0x7f0a008b;

      public static final int avatar3 = 0x7f0a008c;

      public static final int avatar_decoration = 0x7f0a008d;

      /**
       * The suffixes run 1, 3, 4 with no _2 field, yet the values stay consecutive (0x008e, 0x008f,
       * 0x0090). The suffix is therefore not an offset from any base value.
       */
      public static final int avatar_demo_disable_1 = 0x7f0a008e;

      public static final int avatar_demo_disable_3 = 0x7f0a008f;

      public static final int avatar_demo_disable_4 = 0x7f0a0090;

      public static final int back = 0x7f0a0091;

      public static final int background = 0x7f0a0093;

      public static final int background_img = 0x7f0a0094;

      public static final int background_layout = 0x7f0a0095;

      public static final int badge = 0x7f0a0096;

      public static final int badgeIcon = 0x7f0a0097;

      public static final int banner = 0x7f0a0098;

      public static final int banner_background = 0x7f0a0099;

      public static final int base_layout = 0x7f0a009b;

      public static final int beautyTips = 0x7f0a009e;

      public static final int beauty_fragment_container = 0x7f0a009f;

      public static final int birthday = 0x7f0a00a6;

      public static final int birthday_arrow = 0x7f0a00a7;

      public static final int birthday_layout = 0x7f0a00a8;

      public static final int birthday_title = 0x7f0a00a9;

      public static final int bottomAddSentence = 0x7f0a00ad;

      public static final int bottom_btn = 0x7f0a00af;

      public static final int bottom_button_like = 0x7f0a00b0;

      public static final int bottom_button_message = 0x7f0a00b1;

      public static final int bottom_button_mine = 0x7f0a00b2;

      public static final int bottom_button_party = 0x7f0a00b3;

      public static final int bottom_button_temp = 0x7f0a00b4;

      /**
       * bottom_chat_new_message_count and bottom_match_new_message_count are separate IDs, 0x00b5 and
       * 0x00b7. Setting a count on one leaves the other untouched.
       */
      public static final int bottom_chat_new_message_count = 0x7f0a00b5;

      public static final int bottom_layout = 0x7f0a00b6;

      public static final int bottom_match_new_message_count = 0x7f0a00b7;

      public static final int bottom_progressbar = 0x7f0a00b8;

      public static final int bottom_start = 0x7f0a00ba;

      public static final int branchName = 0x7f0a00be;

      public static final int btLeft = 0x7f0a00c4;

      public static final int btReset = 0x7f0a00c5;

      public static final int btRight = 0x7f0a00c6;

      public static final int btSaveReset = 0x7f0a00c7;

      public static final int btUpload = 0x7f0a00c8;

      public static final int btnLogin = 0x7f0a00c9;

      public static final int btnSubmit = 0x7f0a00ca;

      public static final int btn_refresh = 0x7f0a00cb;

      public static final int btn_save_location = 0x7f0a00cc;

      /**
       * button, buttonNegative and buttonPositive are three different IDs. The generic name does not
       * stand in for either specific one.
       */
      public static final int button = 0x7f0a00ce;

      public static final int buttonNegative = 0x7f0a00cf;

      public static final int buttonPositive = 0x7f0a00d1;

      public static final int buy = 0x7f0a00d6;

      public static final int call_status_icon = 0x7f0a00d8;

      public static final int camera = 0x7f0a00d9;

      public static final int cameraCaptureButton = 0x7f0a00da;

      public static final int cameraCaptureConfirmButton = 0x7f0a00db;

      public static final int cameraCaptureGroup = 0x7f0a00dc;

      public static final int cameraCaptureRevertButton = 0x7f0a00dd;

      public static final int cameraCapturedGroup = 0x7f0a00de;

      public static final int cameraImage = 0x7f0a00df;

      public static final int cameraPreview = 0x7f0a00e0;

      public static final int cameraPreviewText = 0x7f0a00e1;

      public static final int cancel = 0x7f0a00e2;

      public static final int cardView = 0x7f0a00e5;

      public static final int card_symbol = 0x7f0a00e6;

      public static final int cbTitle = 0x7f0a00e8;

      public static final int cb_agree = 0x7f0a00e9;

      public static final int channel_float_bar_push_layout = 0x7f0a00f3;

      public static final int charm = 0x7f0a00f4;

      public static final int chatUsersRecyclerView = 0x7f0a00f5;

      public static final int chatVoicePlayView = 0x7f0a00f6;

      public static final int chat_auto_fill_text = 0x7f0a00f7;

      public static final int chat_bottom_emoji_layout = 0x7f0a00f8;

      public static final int chat_call_float_avatar = 0x7f0a00f9;

      public static final int chat_call_float_window_status = 0x7f0a00fa;

      public static final int chat_call_float_window_time = 0x7f0a00fb;

      public static final int chat_emoji = 0x7f0a00fc;

      public static final int chat_emoji_grid = 0x7f0a00fd;

      public static final int chat_emoji_view_pager = 0x7f0a00fe;

      public static final int chat_layout = 0x7f0a00ff;

      public static final int chat_media_emoji_layout = 0x7f0a0100;

      public static final int chat_media_tease_layout = 0x7f0a0101;

      public static final int chat_message_admin = 0x7f0a0102;

      public static final int chat_message_avatar = 0x7f0a0103;

      public static final int chat_message_avatar_decorate = 0x7f0a0104;

      public static final int chat_message_btn = 0x7f0a0105;

      public static final int chat_message_content = 0x7f0a0106;

      public static final int chat_message_content_layout = 0x7f0a0107;

      public static final int chat_message_empty = 0x7f0a0108;

      public static final int chat_message_game_content = 0x7f0a0109;

      public static final int chat_message_game_icon = 0x7f0a010a;

      public static final int chat_message_game_layout = 0x7f0a010b;

      public static final int chat_message_game_title = 0x7f0a010c;

      public static final int chat_message_gift_count = 0x7f0a010d;

      public static final int chat_message_gift_icon = 0x7f0a010e;

      public static final int chat_message_gift_layout = 0x7f0a010f;

      public static final int chat_message_gift_title = 0x7f0a0110;

      public static final int chat_message_image = 0x7f0a0111;

      public static final int chat_message_name = 0x7f0a0112;

      public static final int chat_message_new_tip = 0x7f0a0113;

      public static final int chat_message_question = 0x7f0a0114;

      public static final int chat_message_text = 0x7f0a0115;

      public static final int chat_message_text_translate = 0x7f0a0116;

      public static final int chat_message_time = 0x7f0a0117;

      public static final int chat_message_tips = 0x7f0a0118;

      public static final int chat_message_title = 0x7f0a0119;

      public static final int chat_message_video_card_layout = 0x7f0a011a;

      public static final int chat_message_video_player = 0x7f0a011b;

      public static final int chat_message_voice_layout = 0x7f0a011c;

      public static final int chat_message_voice_title = 0x7f0a011d;

      public static final int chat_search_sticker = 0x7f0a011e;

      public static final int chat_search_sticker_recycler_view = 0x7f0a011f;

      public static final int chat_send_fail = 0x7f0a0120;

      public static final int chat_send_loading = 0x7f0a0121;

      public static final int chat_translate_fail = 0x7f0a0122;

      public static final int chat_translate_loading = 0x7f0a0123;

      public static final int chat_video_duration = 0x7f0a0124;

      public static final int chat_video_thumbnail = 0x7f0a0125;

      public static final int chatroom_message_family_info = 0x7f0a0126;

      public static final int chatroom_user_extra_info = 0x7f0a0127;

      public static final int chatroom_user_generosity_level = 0x7f0a0128;

      public static final int chatroom_user_location_desc = 0x7f0a0129;

      public static final int chatroom_user_sex_and_age = 0x7f0a012a;

      public static final int chatroom_user_vip_icon = 0x7f0a012b;

      public static final int checkBox = 0x7f0a012c;

      public static final int checkMan = 0x7f0a012d;

      public static final int checkWomen = 0x7f0a012e;

      public static final int choice_follow = 0x7f0a0138;

      public static final int civ_left_user_avatar = 0x7f0a013c;

      public static final int civ_right_user_avatar = 0x7f0a013d;

      /**
       * The cl-prefixed camel-case names (clBg … clVoice) and the cl_ underscore names that follow
       * them (cl_audio_parent … cl_selected_box) form two runs. This is because '_' sorts after every
       * uppercase letter.
       */
      public static final int clBg = 0x7f0a013e;

      public static final int clCountTime = 0x7f0a013f;

      public static final int clDesc = 0x7f0a0140;

      public static final int clEdit = 0x7f0a0141;

      public static final int clEmpty = 0x7f0a0142;

      public static final int clGetCoin = 0x7f0a0143;

      public static final int clGetReward = 0x7f0a0144;

      public static final int clInterests = 0x7f0a0145;

      public static final int clLevel1 = 0x7f0a0146;

      public static final int clLevel2 = 0x7f0a0147;

      public static final int clLookingFor = 0x7f0a0148;

      public static final int clMatch = 0x7f0a0149;

      public static final int clMessage = 0x7f0a014a;

      public static final int clNotification = 0x7f0a014b;

      public static final int clParent = 0x7f0a014c;

      public static final int clPersonal = 0x7f0a014d;

      public static final int clPush = 0x7f0a014e;

      public static final int clQuickStatements = 0x7f0a014f;

      public static final int clReceiveGift = 0x7f0a0150;

      public static final int clRecordVoice = 0x7f0a0151;

      /**
       * clRoot (0x0152) and cl_root (0x0163) are different IDs. The same holds for flRoot, linRoot,
       * rootLayout, rootView and root_view further down, so each lookup must use the exact field the
       * view was tagged with.
       */
      public static final int clRoot = 0x7f0a0152;

      public static final int clSearch = 0x7f0a0153;

      public static final int clSendGift = 0x7f0a0154;

      public static final int clSlideCancel = 0x7f0a0155;

      public static final int clTitle = 0x7f0a0156;

      public static final int clTop = 0x7f0a0157;

      public static final int clTranslateSwitch = 0x7f0a0158;

      public static final int clUserInfo = 0x7f0a0159;

      public static final int clVipPrivilege = 0x7f0a015a;

      public static final int clVoice = 0x7f0a015b;

      public static final int cl_audio_parent = 0x7f0a015c;

      public static final int cl_go_to_verify = 0x7f0a015e;

      public static final int cl_header_wrap = 0x7f0a015f;

      public static final int cl_introduce_container = 0x7f0a0160;

      public static final int cl_progress_container = 0x7f0a0162;

      /**
       * cl_root is not an alias of clRoot. A lookup with the wrong one finds no view, even if a view
       * with the other ID exists in the same hierarchy.
       */
      public static final int cl_root = 0x7f0a0163;

      public static final int cl_selected_box = 0x7f0a0164;

      /**
       * close, imgClose, ivClose and iv_close each carry their own number. Choosing among them depends
       * on which name the view was tagged with, not on meaning.
       */
      public static final int close = 0x7f0a0169;

      public static final int code = 0x7f0a016a;

      public static final int commonTitle = 0x7f0a0178;

      public static final int conner = 0x7f0a017c;

      public static final int contactSup = 0x7f0a017d;

      public static final int contactSupportDesc = 0x7f0a017e;

      /**
       * content, content_text, content_view, tvContent, tv_content and imgContent are all distinct. A
       * handler keyed on one does not fire for views with the others.
       */
      public static final int content = 0x7f0a0180;

      public static final int content_text = 0x7f0a0182;

      public static final int content_view = 0x7f0a0183;

      public static final int continue_gift = 0x7f0a0185;

      public static final int copy = 0x7f0a0189;

      /**
       * countDownView (0x018b) and count_down_view (0x018c) are adjacent but distinct values.
       */
      public static final int countDownView = 0x7f0a018b;

      public static final int count_down_view = 0x7f0a018c;

      public static final int cover_icon = 0x7f0a018e;

      public static final int current = 0x7f0a0190;

      public static final int cv_avatar = 0x7f0a0194;

      public static final int data_picker_desc = 0x7f0a0197;

      public static final int date_picker = 0x7f0a0199;

      public static final int deleteAccount = 0x7f0a01a0;

      public static final int delete_view = 0x7f0a01a1;

      public static final int demo_icon = 0x7f0a01a3;

      public static final int desc = 0x7f0a01a5;

      public static final int desc_layout = 0x7f0a01a6;

      public static final int describeRecyclerView = 0x7f0a01a7;

      public static final int discountProduct = 0x7f0a01b3;

      public static final int discountTitle = 0x7f0a01b4;

      public static final int drawee_view = 0x7f0a01be;

      public static final int duration = 0x7f0a01c2;

      public static final int edit_text = 0x7f0a01ca;

      public static final int edit_textview = 0x7f0a01cb;

      public static final int edt_code = 0x7f0a01cc;

      public static final int edt_content = 0x7f0a01cd;

      public static final int edt_county = 0x7f0a01ce;

      public static final int edt_latitude = 0x7f0a01cf;

      public static final int edt_longitude = 0x7f0a01d0;

      public static final int edt_mobile_code = 0x7f0a01d1;

      public static final int edt_number = 0x7f0a01d2;

      public static final int emoji = 0x7f0a01d4;

      /**
       * empty, emptyLayout, empty_layout, empty_text, clEmpty, layoutEmpty, viewEmpty, imgEmpty,
       * tvEmpty and tv_empty each have their own number. Empty-state handling keyed on one of them
       * does not cover the others.
       */
      public static final int empty = 0x7f0a01d5;

      /**
       * emptyLayout (0x01d6) and empty_layout (0x01d7) differ only in naming style, but they are two
       * IDs.
       */
      public static final int emptyLayout = 0x7f0a01d6;

      public static final int empty_layout = 0x7f0a01d7;

      public static final int empty_text = 0x7f0a01d8;

      public static final int envInfo = 0x7f0a01e4;

      public static final int envList = 0x7f0a01e5;

      public static final int environment = 0x7f0a01e6;

      public static final int error_text = 0x7f0a01e7;

      public static final int etAboutMe = 0x7f0a01e8;

      public static final int etDay = 0x7f0a01e9;

      public static final int etDeleteAccount = 0x7f0a01ea;

      public static final int etHasDepthTime = 0x7f0a01eb;

      public static final int etHeartText = 0x7f0a01ec;

      public static final int etMonth = 0x7f0a01ed;

      public static final int etNickName = 0x7f0a01ee;

      public static final int etNoDepthTime = 0x7f0a01ef;

      public static final int etSearch = 0x7f0a01f0;

      public static final int etSentence = 0x7f0a01f1;

      public static final int etYear = 0x7f0a01f2;

      public static final int etYouName = 0x7f0a01f3;

      public static final int et_enter_name = 0x7f0a01f4;

      public static final int et_exchange_input = 0x7f0a01f5;

      public static final int expires_in = 0x7f0a01fa;

      public static final int explainIvIconType = 0x7f0a01fb;

      public static final int explainTvDownTitle = 0x7f0a01fc;

      public static final int explainTvUpTitle = 0x7f0a01fd;

      public static final int face_login_button = 0x7f0a01fe;

      public static final int feedbackEdit = 0x7f0a0200;

      public static final int feedbackImageRecyclerview = 0x7f0a0201;

      public static final int flAction = 0x7f0a0214;

      public static final int flAvatarContainer = 0x7f0a0215;

      public static final int flBanner = 0x7f0a0216;

      public static final int flBeauty = 0x7f0a0217;

      public static final int flControlLayout = 0x7f0a0218;

      public static final int flFacebookLogin = 0x7f0a0219;

      public static final int flGoogle = 0x7f0a021a;

      public static final int flIndicator = 0x7f0a021b;

      public static final int flMobileLogin = 0x7f0a021c;

      public static final int flNotification = 0x7f0a021d;

      public static final int flPayChatVip = 0x7f0a021e;

      public static final int flPayWhoLikesMe = 0x7f0a021f;

      public static final int flProgress = 0x7f0a0220;

      /**
       * flRoot is another distinct root ID, unrelated to clRoot, cl_root, linRoot and the root*
       * fields.
       */
      public static final int flRoot = 0x7f0a0221;

      public static final int flSelected = 0x7f0a0222;

      public static final int flSuperExposuer = 0x7f0a0223;

      public static final int flTitle = 0x7f0a0224;

      public static final int fl_avatar = 0x7f0a0225;

      public static final int fl_bottom = 0x7f0a0226;

      public static final int fl_content_container = 0x7f0a0229;

      public static final int fl_gift_room = 0x7f0a022a;

      public static final int fl_wrap = 0x7f0a022b;

      public static final int floatTitleTop = 0x7f0a022f;

      public static final int fullscreen = 0x7f0a0236;

      public static final int functionName = 0x7f0a0237;

      public static final int gap = 0x7f0a0238;

      public static final int gender = 0x7f0a0239;

      public static final int gender_layout = 0x7f0a023a;

      public static final int gender_title = 0x7f0a023b;

      public static final int get3Reward = 0x7f0a023c;

      public static final int getMoreLikes = 0x7f0a023d;

      public static final int getVerifyBadges = 0x7f0a023e;

      public static final int gift_banners_root = 0x7f0a0242;

      public static final int gift_dialog_root = 0x7f0a0243;

      public static final int gift_image = 0x7f0a0244;

      public static final int gift_layout = 0x7f0a0245;

      public static final int gift_recycler_view = 0x7f0a0246;

      public static final int gift_title = 0x7f0a0247;

      public static final int gold_coin_box = 0x7f0a0249;

      public static final int google_login_button = 0x7f0a024b;

      public static final int gpb_swipe_count = 0x7f0a024c;

      /**
       * group and group2 are separate IDs. The digit does not derive one value from the other.
       */
      public static final int group = 0x7f0a024f;

      public static final int group2 = 0x7f0a0250;

      public static final int groupAboutMe = 0x7f0a0251;

      public static final int groupAmo = 0x7f0a0252;

      public static final int groupBg = 0x7f0a0253;

      public static final int groupBigTip = 0x7f0a0254;

      public static final int groupConnectedBt = 0x7f0a0255;

      public static final int groupCupi = 0x7f0a0256;

      public static final int groupHasCountdown = 0x7f0a0257;

      public static final int groupNoCountdown = 0x7f0a0258;

      public static final int groupOther = 0x7f0a0259;

      public static final int groupSmallTip = 0x7f0a025a;

      public static final int groupTranslate = 0x7f0a025b;

      public static final int groupVisitors = 0x7f0a025c;

      public static final int group_host_tools_new = 0x7f0a025e;

      public static final int guard = 0x7f0a026a;

      public static final int guideView = 0x7f0a026b;

      public static final int head1 = 0x7f0a026e;

      public static final int head2 = 0x7f0a026f;

      /**
       * header (0x0270) and optionalHeader (0x044b) are unrelated values, despite the shared word.
       */
      public static final int header = 0x7f0a0270;

      public static final int height = 0x7f0a0272;

      public static final int height_arrow = 0x7f0a0273;

      public static final int height_layout = 0x7f0a0274;

      public static final int height_title = 0x7f0a0275;

      public static final int ib_privacy_media_entry = 0x7f0a027c;

      public static final int icon = 0x7f0a027d;

      public static final int icon_in_room = 0x7f0a027f;

      public static final int icon_online = 0x7f0a0280;

      /**
       * image, image_view, imageview, iv_image and payload_image are five different IDs.
       */
      public static final int image = 0x7f0a0285;

      public static final int image_view = 0x7f0a0286;

      /**
       * imageview and image_view differ only by the underscore, yet their values are 0x028c and
       * 0x0286.
       */
      public static final int imageview = 0x7f0a028c;

      public static final int imgAdd = 0x7f0a028d;

      public static final int imgAmoLine = 0x7f0a028e;

      public static final int imgAmoLogo = 0x7f0a028f;

      public static final int imgAnswer = 0x7f0a0290;

      public static final int imgAvatar = 0x7f0a0291;

      public static final int imgAvatarLeft = 0x7f0a0292;

      public static final int imgAvatarNew = 0x7f0a0293;

      public static final int imgAvatarRight = 0x7f0a0294;

      public static final int imgBack = 0x7f0a0295;

      public static final int imgBackpack = 0x7f0a0296;

      public static final int imgBanner = 0x7f0a0297;

      public static final int imgBeauty = 0x7f0a0298;

      public static final int imgBg = 0x7f0a0299;

      public static final int imgBg2 = 0x7f0a029a;

      public static final int imgBgReceive = 0x7f0a029b;

      public static final int imgBgSend = 0x7f0a029c;

      public static final int imgBigAvatar = 0x7f0a029d;

      public static final int imgBigTip = 0x7f0a029e;

      public static final int imgBigToAvatar = 0x7f0a029f;

      public static final int imgBlur = 0x7f0a02a0;

      public static final int imgChangeText = 0x7f0a02a1;

      public static final int imgClear = 0x7f0a02a2;

      public static final int imgClose = 0x7f0a02a3;

      public static final int imgCloseNotificationTip = 0x7f0a02a4;

      public static final int imgCloseR = 0x7f0a02a5;

      public static final int imgConnectedCameraChange = 0x7f0a02a6;

      public static final int imgConnectedHangUp = 0x7f0a02a7;

      public static final int imgConnectedVideoSwitch = 0x7f0a02a8;

      public static final int imgConnectedVoiceSwitch = 0x7f0a02a9;

      public static final int imgContactSupport = 0x7f0a02aa;

      public static final int imgContent = 0x7f0a02ab;

      public static final int imgCurrent = 0x7f0a02ac;

      public static final int imgDel = 0x7f0a02ad;

      public static final int imgDemo = 0x7f0a02ae;

      public static final int imgDot = 0x7f0a02af;

      public static final int imgEdit = 0x7f0a02b0;

      public static final int imgEmpty = 0x7f0a02b1;

      public static final int imgExample = 0x7f0a02b2;

      public static final int imgExpand = 0x7f0a02b3;

      public static final int imgExposed = 0x7f0a02b4;

      public static final int imgEyeIc = 0x7f0a02b5;

      public static final int imgGift = 0x7f0a02b6;

      public static final int imgGiftReceive = 0x7f0a02b7;

      public static final int imgGiftSend = 0x7f0a02b8;

      public static final int imgGiftTipDot = 0x7f0a02b9;

      public static final int imgHi = 0x7f0a02ba;

      public static final int imgHiMan = 0x7f0a02bb;

      public static final int imgIcon = 0x7f0a02bc;

      public static final int imgIcon2 = 0x7f0a02bd;

      public static final int imgIndex = 0x7f0a02be;

      public static final int imgInfo = 0x7f0a02bf;

      public static final int imgInterestedTitle = 0x7f0a02c0;

      public static final int imgLeft = 0x7f0a02c1;

      public static final int imgLeftClick = 0x7f0a02c2;

      public static final int imgLike = 0x7f0a02c3;

      public static final int imgLink = 0x7f0a02c4;

      public static final int imgLogo = 0x7f0a02c5;

      public static final int imgLoving = 0x7f0a02c6;

      public static final int imgMatchBg = 0x7f0a02c7;

      public static final int imgMessage = 0x7f0a02c8;

      public static final int imgMiddle = 0x7f0a02c9;

      public static final int imgMore = 0x7f0a02ca;

      public static final int imgNew = 0x7f0a02cb;

      public static final int imgNewLabel = 0x7f0a02cc;

      public static final int imgNewLike = 0x7f0a02cd;

      public static final int imgOfficeEmail = 0x7f0a02ce;

      public static final int imgOk = 0x7f0a02cf;

      /**
       * imgOnLine and imgOnline differ only in the case of one letter. Java keeps them as two fields
       * with values 0x02d0 and 0x02d2, and a lookup on one does not find a view tagged with the other.
       */
      public static final int imgOnLine = 0x7f0a02d0;

      public static final int imgOne = 0x7f0a02d1;

      /**
       * This is the lowercase-l form. The capital-L form is imgOnLine, two entries earlier.
       */
      public static final int imgOnline = 0x7f0a02d2;

      public static final int imgPayType = 0x7f0a02d3;

      public static final int imgPayerMax = 0x7f0a02d4;

      public static final int imgPhoto = 0x7f0a02d5;

      public static final int imgPhotoBg = 0x7f0a02d6;

      public static final int imgPlayState = 0x7f0a02d7;

      public static final int imgPoint = 0x7f0a02d8;

      public static final int imgRecordVoice = 0x7f0a02d9;

      public static final int imgReduce = 0x7f0a02da;

      public static final int imgRefreshQuickStatements = 0x7f0a02db;

      public static final int imgReject = 0x7f0a02dc;

      public static final int imgReport = 0x7f0a02dd;

      public static final int imgRewardLight = 0x7f0a02de;

      public static final int imgRight = 0x7f0a02df;

      public static final int imgRightClick = 0x7f0a02e0;

      public static final int imgRocket = 0x7f0a02e1;

      public static final int imgSelect = 0x7f0a02e2;

      public static final int imgSenderAvatar = 0x7f0a02e3;

      public static final int imgSet = 0x7f0a02e4;

      public static final int imgSmallAvatar = 0x7f0a02e5;

      public static final int imgSmallTip = 0x7f0a02e6;

      public static final int imgStatus = 0x7f0a02e7;

      public static final int imgTip = 0x7f0a02e8;

      public static final int imgTop = 0x7f0a02e9;

      public static final int imgTopIc = 0x7f0a02ea;

      public static final int imgTwo = 0x7f0a02eb;

      public static final int imgType = 0x7f0a02ec;

      public static final int imgUnlock = 0x7f0a02ed;

      public static final int imgUpdate = 0x7f0a02ee;

      public static final int imgUpload = 0x7f0a02ef;

      public static final int imgVerify = 0x7f0a02f0;

      public static final int imgVipLabel = 0x7f0a02f1;

      public static final int imgVisitorEyeCupi = 0x7f0a02f2;

      public static final int imgVoiceTip = 0x7f0a02f3;

      public static final int imgWallet = 0x7f0a02f4;

      public static final int imgWomanTip = 0x7f0a02f5;

      public static final int includeEdit = 0x7f0a02f6;

      public static final int include_chat_onboarding_rounds = 0x7f0a02f7;

      public static final int include_chat_onboarding_top_bar = 0x7f0a02f8;

      public static final int include_chat_receive_privacy_media = 0x7f0a02f9;

      public static final int include_mine_gold_vip = 0x7f0a02fa;

      public static final int include_mine_pre_gold_vip = 0x7f0a02fb;

      public static final int include_mine_pre_who_like_me_vip = 0x7f0a02fc;

      public static final int include_mine_who_like_me_vip = 0x7f0a02fd;

      public static final int indicator = 0x7f0a02ff;

      public static final int indicator_container = 0x7f0a0300;

      public static final int info = 0x7f0a0301;

      public static final int interests = 0x7f0a0305;

      public static final int interests_arrow = 0x7f0a0306;

      public static final int intimacy = 0x7f0a0307;

      public static final int intimacy_rules_layout = 0x7f0a0308;

      public static final int invite = 0x7f0a030a;

      public static final int invite_pup = 0x7f0a030b;

      public static final int item1 = 0x7f0a030e;

      public static final int item2 = 0x7f0a030f;

      public static final int item_main_bottom_image = 0x7f0a0310;

      /**
       * ivAvatar_frame sorts right after ivAvatar because the name with more characters follows its
       * own prefix. Its value is the next entry number, 0x0313.
       */
      public static final int ivAvatar = 0x7f0a0312;

      public static final int ivAvatar_frame = 0x7f0a0313;

      public static final int ivClose = 0x7f0a0314;

      public static final int ivCycle = 0x7f0a0315;

      public static final int ivDel = 0x7f0a0316;

      public static final int ivDescribe = 0x7f0a0317;

      public static final int ivGetStarted = 0x7f0a0318;

      public static final int ivHint = 0x7f0a0319;

      public static final int ivIcon = 0x7f0a031a;

      public static final int ivLeftAvatar = 0x7f0a031b;

      public static final int ivLeftAvatar2 = 0x7f0a031c;

      public static final int ivLeftAvatarReceive = 0x7f0a031d;

      public static final int ivLeftAvatarSend = 0x7f0a031e;

      public static final int ivLocked = 0x7f0a031f;

      public static final int ivMission = 0x7f0a0320;

      public static final int ivMoney = 0x7f0a0321;

      public static final int ivNew = 0x7f0a0323;

      public static final int ivPic = 0x7f0a0324;

      public static final int ivQuickReplyRefreshTypeAll = 0x7f0a0325;

      public static final int ivRightAvatar = 0x7f0a0326;

      public static final int ivRightAvatar2 = 0x7f0a0327;

      public static final int ivSelect = 0x7f0a0328;

      public static final int ivSelectAll = 0x7f0a0329;

      public static final int ivSelf = 0x7f0a032a;

      public static final int ivTitle = 0x7f0a032b;

      public static final int ivTitle2 = 0x7f0a032c;

      public static final int ivTop = 0x7f0a032d;

      public static final int ivTopBg = 0x7f0a032e;

      public static final int ivVoice = 0x7f0a032f;

      public static final int iv_action_coins = 0x7f0a0330;

      public static final int iv_action_game = 0x7f0a0331;

      public static final int iv_action_gift = 0x7f0a0332;

      public static final int iv_action_option = 0x7f0a0333;

      public static final int iv_action_see = 0x7f0a0334;

      public static final int iv_action_slots = 0x7f0a0335;

      public static final int iv_action_slots_circle = 0x7f0a0336;

      public static final int iv_applying = 0x7f0a0337;

      public static final int iv_audiences = 0x7f0a0338;

      public static final int iv_audio_bg = 0x7f0a0339;

      public static final int iv_audio_touch_icon = 0x7f0a033a;

      public static final int iv_avatar = 0x7f0a033b;

      public static final int iv_avatar_default = 0x7f0a033c;

      public static final int iv_back = 0x7f0a033d;

      public static final int iv_banner_image = 0x7f0a033e;

      public static final int iv_bg = 0x7f0a0340;

      public static final int iv_box = 0x7f0a0341;

      public static final int iv_close = 0x7f0a0342;

      public static final int iv_content = 0x7f0a0343;

      public static final int iv_cover = 0x7f0a0344;

      public static final int iv_create_party = 0x7f0a0345;

      public static final int iv_dashed_arrow = 0x7f0a0346;

      public static final int iv_del = 0x7f0a0347;

      public static final int iv_delete = 0x7f0a0348;

      public static final int iv_exchange_transition = 0x7f0a0349;

      public static final int iv_float_close = 0x7f0a034b;

      public static final int iv_follow = 0x7f0a034c;

      public static final int iv_follow_her = 0x7f0a034d;

      public static final int iv_gold_coin_box = 0x7f0a034f;

      public static final int iv_heart = 0x7f0a0350;

      public static final int iv_holder = 0x7f0a0351;

      public static final int iv_icon_coin = 0x7f0a0353;

      public static final int iv_icon_diamonds = 0x7f0a0354;

      public static final int iv_image = 0x7f0a0355;

      public static final int iv_local_forbidden = 0x7f0a0357;

      public static final int iv_menu = 0x7f0a0358;

      public static final int iv_message = 0x7f0a0359;

      public static final int iv_mic_button = 0x7f0a035a;

      public static final int iv_mic_queue = 0x7f0a035b;

      public static final int iv_miniwindow = 0x7f0a035c;

      public static final int iv_party_enter = 0x7f0a035f;

      public static final int iv_photo = 0x7f0a0360;

      public static final int iv_pic = 0x7f0a0361;

      public static final int iv_picture = 0x7f0a0362;

      public static final int iv_picture_viewed = 0x7f0a0363;

      public static final int iv_polite_reply = 0x7f0a0364;

      public static final int iv_profile = 0x7f0a0366;

      public static final int iv_quote = 0x7f0a0367;

      public static final int iv_seat_host = 0x7f0a0368;

      public static final int iv_seat_mute = 0x7f0a0369;

      public static final int iv_selected_icon = 0x7f0a036a;

      public static final int iv_send = 0x7f0a036b;

      public static final int iv_sign_in = 0x7f0a036c;

      public static final int iv_status = 0x7f0a036d;

      public static final int iv_style = 0x7f0a0371;

      public static final int iv_subscribe = 0x7f0a0372;

      public static final int iv_sweet = 0x7f0a0373;

      public static final int iv_title1 = 0x7f0a0375;

      public static final int iv_title2 = 0x7f0a0376;

      public static final int iv_top = 0x7f0a0377;

      public static final int iv_verify_des_tip1 = 0x7f0a0378;

      public static final int iv_verify_des_tip2 = 0x7f0a0379;

      public static final int iv_verify_des_tip3 = 0x7f0a037a;

      public static final int iv_verify_status = 0x7f0a037b;

      public static final int iv_video = 0x7f0a037c;

      public static final int iv_video_tag = 0x7f0a037d;

      public static final int iv_video_viewed = 0x7f0a037e;

      public static final int iv_vrup_report = 0x7f0a037f;

      public static final int keyboard_bottom = 0x7f0a0383;

      public static final int l_bahasa = 0x7f0a0384;

      public static final int l_chinese = 0x7f0a0385;

      public static final int l_english = 0x7f0a0386;

      public static final int l_group = 0x7f0a0387;

      public static final int label = 0x7f0a0388;

      public static final int label_icon = 0x7f0a0389;

      public static final int layoutEmpty = 0x7f0a038d;

      public static final int layoutTop = 0x7f0a038e;

      public static final int layout_bottom = 0x7f0a0390;

      public static final int layout_gift = 0x7f0a0391;

      public static final int layout_handler = 0x7f0a0392;

      public static final int layout_host = 0x7f0a0393;

      public static final int layout_top = 0x7f0a0396;

      public static final int length_desc = 0x7f0a039b;

      public static final int liBottom = 0x7f0a039c;

      public static final int liLogout = 0x7f0a039d;

      public static final int linAction = 0x7f0a039f;

      public static final int linChatting = 0x7f0a03a0;

      public static final int linContactSupport = 0x7f0a03a1;

      public static final int linContent = 0x7f0a03a2;

      public static final int linConversation = 0x7f0a03a3;

      public static final int linCustomQuickReplyFunc = 0x7f0a03a4;

      public static final int linDeleteAccount = 0x7f0a03a5;

      public static final int linExpand = 0x7f0a03a6;

      public static final int linNickname = 0x7f0a03a7;

      public static final int linOfficeEmail = 0x7f0a03a8;

      public static final int linQuickAndNextMessage = 0x7f0a03a9;

      /**
       * linRoot is a separate root ID, not shared with clRoot, cl_root, flRoot or the root* fields.
       */
      public static final int linRoot = 0x7f0a03aa;

      public static final int linSetHisLanguage = 0x7f0a03ab;

      public static final int linSetMyLanguage = 0x7f0a03ac;

      public static final int linSwitchSysRecommend = 0x7f0a03ad;

      public static final int linTips = 0x7f0a03ae;

      public static final int linTop = 0x7f0a03af;

      public static final int linTranslate = 0x7f0a03b0;

      /**
       * line, vLine, view_line, aboutMeLine and imgAmoLine are all distinct IDs.
       */
      public static final int line = 0x7f0a03b1;

      public static final int ll_agreement = 0x7f0a03b9;

      public static final int ll_chat_send_audio = 0x7f0a03ba;

      public static final int ll_code = 0x7f0a03bb;

      public static final int ll_coin = 0x7f0a03bc;

      public static final int ll_content = 0x7f0a03bd;

      public static final int ll_county = 0x7f0a03be;

      public static final int ll_current = 0x7f0a03bf;

      public static final int ll_guide = 0x7f0a03c0;

      public static final int ll_has_open_voice_room = 0x7f0a03c1;

      public static final int ll_latitude = 0x7f0a03c2;

      public static final int ll_longitude = 0x7f0a03c3;

      public static final int ll_number = 0x7f0a03c4;

      public static final int ll_revenue = 0x7f0a03c5;

      public static final int ll_select_all = 0x7f0a03c6;

      public static final int ll_title = 0x7f0a03c7;

      public static final int load_more_load_complete_view = 0x7f0a03c9;

      public static final int load_more_load_end_view = 0x7f0a03ca;

      public static final int load_more_load_fail_view = 0x7f0a03cb;

      public static final int load_more_loading_view = 0x7f0a03cc;

      public static final int loading = 0x7f0a03cd;

      public static final int loading_progress = 0x7f0a03ce;

      public static final int loading_view = 0x7f0a03d0;

      public static final int local_video_container = 0x7f0a03d2;

      public static final int location = 0x7f0a03d3;

      public static final int location_arrow = 0x7f0a03d4;

      public static final int location_layout = 0x7f0a03d5;

      public static final int location_title = 0x7f0a03d6;

      public static final int log = 0x7f0a03d8;

      public static final int loginMethod = 0x7f0a03d9;

      public static final int lookingFor = 0x7f0a03da;

      public static final int lookingFor_arrow = 0x7f0a03db;

      public static final int lottie_wave = 0x7f0a03dd;

      public static final int magic_indicator = 0x7f0a03de;

      public static final int mainBg = 0x7f0a03df;

      public static final int mainIcon = 0x7f0a03e0;

      public static final int main_bottom_notice_count = 0x7f0a03e1;

      public static final int main_view_pager = 0x7f0a03e2;

      /**
       * man, woman and women each have their own ID, 0x03e3, 0x07c5 and 0x07c6. Code that reads a
       * gender choice must check the exact field used on each view.
       */
      public static final int man = 0x7f0a03e3;

      public static final int matchAvatar = 0x7f0a03e5;

      public static final int message = 0x7f0a03fd;

      public static final int messageRecyclerview = 0x7f0a03fe;

      public static final int message_layout = 0x7f0a03ff;

      public static final int message_recyclerview = 0x7f0a0400;

      public static final int mobile_login_button = 0x7f0a0405;

      public static final int month = 0x7f0a0406;

      public static final int mySentence = 0x7f0a0426;

      public static final int name = 0x7f0a0427;

      public static final int name_arrow = 0x7f0a0428;

      public static final int name_layout = 0x7f0a0429;

      public static final int name_title = 0x7f0a042a;

      public static final int negative_button = 0x7f0a0430;

      public static final int nestedScrollableHost = 0x7f0a0431;

      public static final int notice_view = 0x7f0a0438;

      public static final int nsv_dec = 0x7f0a043d;

      public static final int nums = 0x7f0a043e;

      public static final int official_icon = 0x7f0a0440;

      public static final int ok = 0x7f0a0441;

      public static final int onlineView = 0x7f0a0445;

      public static final int open_vip_button_pay = 0x7f0a0447;

      public static final int open_vip_rv_member_type = 0x7f0a0448;

      public static final int open_vip_tab_indicator = 0x7f0a0449;

      public static final int open_vip_viewpager = 0x7f0a044a;

      public static final int optionalHeader = 0x7f0a044b;

      public static final int original_button = 0x7f0a044e;

      public static final int party_magic_indicator = 0x7f0a045a;

      public static final int payloadDesc = 0x7f0a045e;

      public static final int payload_image = 0x7f0a045f;

      public static final int payloads_list = 0x7f0a0460;

      public static final int pb_progress = 0x7f0a0462;

      public static final int personalStyle = 0x7f0a0469;

      public static final int personalStyle_arrow = 0x7f0a046a;

      public static final int photo_view_layout = 0x7f0a046d;

      public static final int picker = 0x7f0a046e;

      public static final int picker_view = 0x7f0a046f;

      public static final int point_rule = 0x7f0a0472;

      public static final int primary_button = 0x7f0a0477;

      public static final int privacy_text = 0x7f0a0478;

      public static final int privilege_list_button = 0x7f0a0479;

      public static final int privilege_list_down_title = 0x7f0a047a;

      public static final int privilege_list_iv_icon = 0x7f0a047b;

      public static final int privilege_list_line = 0x7f0a047c;

      public static final int privilege_list_switch = 0x7f0a047d;

      public static final int privilege_list_up_title = 0x7f0a047e;

      public static final int privilege_open_vip_root = 0x7f0a047f;

      public static final int productRecyclerView = 0x7f0a0480;

      public static final int progress = 0x7f0a0481;

      public static final int progressVoice = 0x7f0a0482;

      public static final int progress_bar = 0x7f0a0483;

      public static final int progress_bar_intimacy = 0x7f0a0484;

      public static final int quickStatement = 0x7f0a04a2;

      public static final int radioGroup = 0x7f0a04a4;

      public static final int radio_button1 = 0x7f0a04a5;

      public static final int radio_button2 = 0x7f0a04a6;

      public static final int radio_button3 = 0x7f0a04a7;

      public static final int radio_button4 = 0x7f0a04a8;

      public static final int randomDeviceID = 0x7f0a04a9;

      public static final int ratingBar = 0x7f0a04ab;

      public static final int rating_bar = 0x7f0a04ac;

      public static final int receptionist = 0x7f0a04ae;

      public static final int recordView = 0x7f0a04af;

      /**
       * recyclerView, recycler_view and recyclerview are three IDs with consecutive values 0x04b1,
       * 0x04b2 and 0x04b3. A lookup must name the exact spelling the view was tagged with, or no view
       * is found.
       */
      public static final int recyclerView = 0x7f0a04b1;

      /**
       * recycler_view is not interchangeable with recyclerView or recyclerview.
       */
      public static final int recycler_view = 0x7f0a04b2;

      /**
       * recyclerview is the all-lowercase form. Its value, 0x04b3, differs from both neighbours.
       */
      public static final int recyclerview = 0x7f0a04b3;

      public static final int red_packet = 0x7f0a04b4;

      public static final int red_packet_layout = 0x7f0a04b5;

      public static final int refund_button = 0x7f0a04b6;

      public static final int relatedMessageLayout = 0x7f0a04b7;

      public static final int remote_config = 0x7f0a04b8;

      public static final int remote_gift_config = 0x7f0a04b9;

      public static final int remote_video_off_tip = 0x7f0a04ba;

      public static final int reportEdit = 0x7f0a04bc;

      public static final int reportImageRecyclerview = 0x7f0a04bd;

      public static final int resend = 0x7f0a04be;

      public static final int restart = 0x7f0a04c0;

      public static final int reward_desc = 0x7f0a04c3;

      public static final int reward_icon = 0x7f0a04c4;

      public static final int reward_layout = 0x7f0a04c5;

      public static final int right_barrier = 0x7f0a04c8;

      public static final int rlController = 0x7f0a04cc;

      public static final int rl_bubble = 0x7f0a04cd;

      public static final int rl_delete_area = 0x7f0a04ce;

      public static final int rl_movable_area = 0x7f0a04cf;

      public static final int rl_picture = 0x7f0a04d0;

      public static final int rl_picture_destroyed = 0x7f0a04d1;

      public static final int rl_video = 0x7f0a04d2;

      public static final int rl_video_destroyed = 0x7f0a04d3;

      public static final int room_icon = 0x7f0a04d4;

      public static final int room_title = 0x7f0a04d5;

      /**
       * rootLayout, rootView and root_view take 0x04d7, 0x04d8 and 0x04d9. They are three separate
       * IDs, none of them equal to clRoot, cl_root, flRoot or linRoot.
       */
      public static final int rootLayout = 0x7f0a04d7;

      /**
       * rootView here is a plain int field. Its name matching a common method name does not tie it to
       * any view's actual root.
       */
      public static final int rootView = 0x7f0a04d8;

      /**
       * root_view sits one entry after rootView. The underscore form is its own ID.
       */
      public static final int root_view = 0x7f0a04d9;

      public static final int rt = 0x7f0a04e0;

      public static final int rule_desc = 0x7f0a04e1;

      public static final int rule_title = 0x7f0a04e2;

      public static final int rule_title_tip = 0x7f0a04e3;

      public static final int rvAllTag = 0x7f0a04e4;

      public static final int rvAvatar = 0x7f0a04e5;

      public static final int rvGiftList = 0x7f0a04e6;

      public static final int rvIc = 0x7f0a04e7;

      public static final int rvImage = 0x7f0a04e8;

      public static final int rvIndicator = 0x7f0a04e9;

      public static final int rvInterested = 0x7f0a04ea;

      public static final int rvInterests = 0x7f0a04eb;

      public static final int rvList = 0x7f0a04ec;

      public static final int rvLookingFor = 0x7f0a04ed;

      public static final int rvMissionList = 0x7f0a04ee;

      public static final int rvPayList = 0x7f0a04ef;

      public static final int rvPayMethod = 0x7f0a04f0;

      public static final int rvPayType = 0x7f0a04f1;

      public static final int rvPersonalStyle = 0x7f0a04f2;

      public static final int rvPhoto = 0x7f0a04f3;

      public static final int rvPrivilege = 0x7f0a04f4;

      public static final int rvQuestion = 0x7f0a04f5;

      public static final int rvQuickReply = 0x7f0a04f6;

      public static final int rvQuickStatements = 0x7f0a04f7;

      public static final int rvSelectTag = 0x7f0a04f8;

      public static final int rvSentence = 0x7f0a04f9;

      public static final int rvTag = 0x7f0a04fa;

      public static final int rvTop = 0x7f0a04fb;

      public static final int rv_gift = 0x7f0a04fc;

      public static final int rv_gift_receivers = 0x7f0a04fd;

      public static final int rv_labels = 0x7f0a04fe;

      public static final int rv_mine_gold_vip = 0x7f0a04ff;

      public static final int rv_room_common_game = 0x7f0a0501;

      public static final int save = 0x7f0a0503;

      public static final int scrollView = 0x7f0a050d;

      public static final int sdv_icon = 0x7f0a0510;

      public static final int searchView = 0x7f0a0511;

      public static final int seat_gift_anim_layout = 0x7f0a051c;

      public static final int secondary_button = 0x7f0a051d;

      public static final int send_button = 0x7f0a0522;

      public static final int send_gift_banner_layout = 0x7f0a0523;

      public static final int send_view = 0x7f0a0524;

      public static final int settings_request_config_data = 0x7f0a0525;

      public static final int sex_and_age = 0x7f0a0526;

      public static final int side_bar = 0x7f0a052b;

      public static final int sl_container = 0x7f0a052f;

      public static final int space = 0x7f0a0539;

      public static final int start = 0x7f0a0549;

      public static final int static_img = 0x7f0a0553;

      public static final int status = 0x7f0a0554;

      public static final int statusBar = 0x7f0a0555;

      public static final int status_image = 0x7f0a0557;

      public static final int stroke = 0x7f0a055b;

      public static final int sub_title_text = 0x7f0a055d;

      public static final int subtitle = 0x7f0a0560;

      public static final int suibian = 0x7f0a0561;

      public static final int surface_container = 0x7f0a0562;

      public static final int svga_animation_view = 0x7f0a0563;

      public static final int svga_imageview = 0x7f0a0564;

      public static final int svga_view = 0x7f0a0565;

      public static final int swipeCardsView = 0x7f0a0566;

      /**
       * swipeRefresh, swipe_refresh and swipe_refresh_layout are consecutive but distinct, 0x0567 to
       * 0x0569. visitor_swipe_refresh_layout is a fourth, separate value.
       */
      public static final int swipeRefresh = 0x7f0a0567;

      public static final int swipe_refresh = 0x7f0a0568;

      public static final int swipe_refresh_layout = 0x7f0a0569;

      public static final int switch_all = 0x7f0a056a;

      public static final int switch_last_phone = 0x7f0a056b;

      public static final int switch_leakcanary = 0x7f0a056c;

      public static final int switch_location = 0x7f0a056d;

      public static final int switch_video_match = 0x7f0a056e;

      public static final int switcher = 0x7f0a056f;

      /**
       * tabLayout (0x0570) and tab_layout (0x0572) are different IDs.
       */
      public static final int tabLayout = 0x7f0a0570;

      public static final int tab_layout = 0x7f0a0572;

      public static final int tag = 0x7f0a0574;

      public static final int tag_name = 0x7f0a0579;

      public static final int textCountDesc = 0x7f0a0589;

      public static final int text_view = 0x7f0a0594;

      public static final int thumb = 0x7f0a059e;

      public static final int thumbImage = 0x7f0a059f;

      public static final int time = 0x7f0a05a0;

      public static final int time_desc = 0x7f0a05a1;

      public static final int tips = 0x7f0a05a2;

      /**
       * title, tvTitle, tv_title, title_text, toolbar_title, commonTitle and ivTitle all carry
       * different numbers.
       */
      public static final int title = 0x7f0a05a3;

      public static final int title2_text = 0x7f0a05a4;

      public static final int title_text = 0x7f0a05a8;

      /**
       * toolbar and the toolbar* names form one run. toolbarMore (0x05ab) and toolbar_more (0x05b1)
       * are two IDs, as are toolbarSave and the toolbar_ entries.
       */
      public static final int toolbar = 0x7f0a05aa;

      /**
       * toolbarMore is not the same as toolbar_more further down. Code must use whichever one the view
       * was tagged with.
       */
      public static final int toolbarMore = 0x7f0a05ab;

      public static final int toolbarSave = 0x7f0a05ac;

      public static final int toolbar_all = 0x7f0a05ad;

      public static final int toolbar_back = 0x7f0a05ae;

      public static final int toolbar_js_interface = 0x7f0a05af;

      public static final int toolbar_lifecycle = 0x7f0a05b0;

      /**
       * toolbar_more is a separate ID from toolbarMore, even though both names describe the same kind
       * of control.
       */
      public static final int toolbar_more = 0x7f0a05b1;

      public static final int toolbar_network = 0x7f0a05b2;

      public static final int toolbar_search = 0x7f0a05b3;

      public static final int toolbar_server_push = 0x7f0a05b4;

      public static final int toolbar_title = 0x7f0a05b5;

      public static final int toolbar_user_new_girl = 0x7f0a05b6;

      public static final int toolbar_video_call_dummy = 0x7f0a05b7;

      public static final int toolbar_video_match = 0x7f0a05b8;

      public static final int toolbar_voice_room = 0x7f0a05b9;

      public static final int top = 0x7f0a05ba;

      public static final int topAddSentence = 0x7f0a05bb;

      public static final int topLayout = 0x7f0a05bc;

      public static final int total = 0x7f0a05c0;

      public static final int tvAI = 0x7f0a05ca;

      public static final int tvAboutMe = 0x7f0a05cb;

      public static final int tvAccept = 0x7f0a05cc;

      public static final int tvAcceptPay = 0x7f0a05cd;

      public static final int tvAccountManagement = 0x7f0a05ce;

      public static final int tvAction = 0x7f0a05cf;

      public static final int tvAddPhoto = 0x7f0a05d0;

      public static final int tvAddress = 0x7f0a05d1;

      public static final int tvAge = 0x7f0a05d2;

      public static final int tvAllCharmNum = 0x7f0a05d3;

      public static final int tvAmo = 0x7f0a05d4;

      public static final int tvAmount = 0x7f0a05d5;

      public static final int tvAutoSend = 0x7f0a05d6;

      public static final int tvAvgPrice = 0x7f0a05d7;

      public static final int tvBeauty = 0x7f0a05d8;

      public static final int tvBtn = 0x7f0a05d9;

      public static final int tvBtn2 = 0x7f0a05da;

      public static final int tvCallingSubtitle = 0x7f0a05db;

      public static final int tvCallingTitle = 0x7f0a05dc;

      public static final int tvCamera = 0x7f0a05dd;

      public static final int tvCancel = 0x7f0a05de;

      public static final int tvChangeEnv = 0x7f0a05df;

      public static final int tvChatNow = 0x7f0a05e0;

      public static final int tvChatRoundNum = 0x7f0a05e1;

      public static final int tvClickHere = 0x7f0a05e2;

      public static final int tvCode = 0x7f0a05e3;

      public static final int tvContactInformation = 0x7f0a05e4;

      public static final int tvContactInformationDesc = 0x7f0a05e5;

      /**
       * tvContent (0x05e6) and tv_content (0x06a1) are unrelated values. The numbered forms
       * tvContent2, tvContent3, tv_content1 … tv_content4 are separate again.
       */
      public static final int tvContent = 0x7f0a05e6;

      public static final int tvContent2 = 0x7f0a05e7;

      public static final int tvContent3 = 0x7f0a05e8;

      public static final int tvContentReceive = 0x7f0a05e9;

      public static final int tvContentSend = 0x7f0a05ea;

      public static final int tvContinue = 0x7f0a05eb;

      public static final int tvConversation = 0x7f0a05ec;

      public static final int tvCopy = 0x7f0a05ed;

      public static final int tvCountry = 0x7f0a05ee;

      public static final int tvCoupleNickname = 0x7f0a05ef;

      public static final int tvCoupleNicknameDesc = 0x7f0a05f0;

      public static final int tvCurrentNum = 0x7f0a05f1;

      public static final int tvCustomQuickReplyFunc = 0x7f0a05f2;

      public static final int tvDelete = 0x7f0a05f3;

      public static final int tvDeleteAccount = 0x7f0a05f4;

      public static final int tvDeleteAccount2 = 0x7f0a05f5;

      public static final int tvDeleteDesc = 0x7f0a05f6;

      public static final int tvDes = 0x7f0a05f7;

      public static final int tvDesc = 0x7f0a05f8;

      public static final int tvDesc2 = 0x7f0a05f9;

      public static final int tvDisableMessage = 0x7f0a05fa;

      public static final int tvDisconnectTime = 0x7f0a05fb;

      public static final int tvDiscount = 0x7f0a05fc;

      public static final int tvDiscountMoney = 0x7f0a05fd;

      public static final int tvDistance = 0x7f0a05fe;

      public static final int tvDuplicatePhotosTip = 0x7f0a05ff;

      public static final int tvEdit = 0x7f0a0600;

      public static final int tvEmail = 0x7f0a0601;

      public static final int tvEmpty = 0x7f0a0602;

      public static final int tvEnable = 0x7f0a0603;

      public static final int tvEnableLocation = 0x7f0a0604;

      public static final int tvEnablePush = 0x7f0a0605;

      public static final int tvExpand = 0x7f0a0606;

      public static final int tvEye = 0x7f0a0607;

      public static final int tvFeedBack = 0x7f0a0608;

      public static final int tvFirst = 0x7f0a0609;

      public static final int tvFlag = 0x7f0a060a;

      public static final int tvFlow = 0x7f0a060b;

      public static final int tvGet = 0x7f0a060c;

      public static final int tvGetIt = 0x7f0a060d;

      public static final int tvGiftExpireTime = 0x7f0a060e;

      public static final int tvGiftName = 0x7f0a060f;

      public static final int tvGiftState = 0x7f0a0610;

      public static final int tvGiftStatus = 0x7f0a0611;

      public static final int tvGiftTip = 0x7f0a0612;

      public static final int tvGoCheck = 0x7f0a0613;

      public static final int tvGoGet = 0x7f0a0614;

      public static final int tvGoSet = 0x7f0a0615;

      public static final int tvGoldVip = 0x7f0a0616;

      public static final int tvIndex = 0x7f0a0617;

      public static final int tvInsufficientTime = 0x7f0a0618;

      public static final int tvInterestedInYou = 0x7f0a0619;

      public static final int tvInterests = 0x7f0a061a;

      public static final int tvInviteCode = 0x7f0a061b;

      public static final int tvJoinTheEvent = 0x7f0a061c;

      public static final int tvLength = 0x7f0a061d;

      public static final int tvLikesMe = 0x7f0a061e;

      public static final int tvLocationDesc = 0x7f0a061f;

      public static final int tvLogout = 0x7f0a0620;

      public static final int tvLogoutDesc = 0x7f0a0621;

      public static final int tvLookingFor = 0x7f0a0622;

      public static final int tvMatch = 0x7f0a0623;

      public static final int tvMatchTime = 0x7f0a0624;

      public static final int tvMessage = 0x7f0a0625;

      public static final int tvMoney = 0x7f0a0626;

      public static final int tvMonthNum = 0x7f0a0627;

      public static final int tvMorePay = 0x7f0a0628;

      public static final int tvName = 0x7f0a0629;

      public static final int tvNameAndSex = 0x7f0a062a;

      public static final int tvNickname = 0x7f0a062b;

      public static final int tvNoFaceTip = 0x7f0a062c;

      public static final int tvNotNow = 0x7f0a062d;

      public static final int tvNum = 0x7f0a062e;

      public static final int tvNumber = 0x7f0a062f;

      public static final int tvOk = 0x7f0a0630;

      public static final int tvOnline = 0x7f0a0631;

      public static final int tvOnlineTime = 0x7f0a0632;

      public static final int tvOriginalPrice = 0x7f0a0633;

      public static final int tvPay = 0x7f0a0634;

      public static final int tvPayChatVip = 0x7f0a0635;

      public static final int tvPayType = 0x7f0a0636;

      public static final int tvPayWhoLikesMeVip = 0x7f0a0637;

      public static final int tvPersonalStyle = 0x7f0a0638;

      public static final int tvPhoto = 0x7f0a0639;

      public static final int tvPoint = 0x7f0a063a;

      public static final int tvPointNum = 0x7f0a063b;

      public static final int tvPreview = 0x7f0a063c;

      public static final int tvPrice = 0x7f0a063d;

      public static final int tvPrivacyPolice = 0x7f0a063e;

      public static final int tvPrivilegeOne = 0x7f0a063f;

      public static final int tvPrivilegeTitle = 0x7f0a0640;

      public static final int tvPrivilegeTwo = 0x7f0a0641;

      public static final int tvPushContent = 0x7f0a0642;

      public static final int tvPushTitle = 0x7f0a0643;

      public static final int tvQuestion = 0x7f0a0644;

      public static final int tvQuickReply = 0x7f0a0645;

      public static final int tvRateNow = 0x7f0a0646;

      public static final int tvReceive = 0x7f0a0647;

      public static final int tvReport = 0x7f0a0648;

      public static final int tvRequestLocationTip = 0x7f0a0649;

      public static final int tvRule = 0x7f0a064a;

      public static final int tvSave = 0x7f0a064b;

      public static final int tvSawTime = 0x7f0a064c;

      public static final int tvSeeWhoLikeMe = 0x7f0a064d;

      public static final int tvSelectAll = 0x7f0a064e;

      public static final int tvSend = 0x7f0a064f;

      public static final int tvSendGift = 0x7f0a0650;

      public static final int tvSet = 0x7f0a0651;

      public static final int tvSetHisLanguage = 0x7f0a0652;

      public static final int tvSetMyLanguage = 0x7f0a0653;

      public static final int tvSexualTip = 0x7f0a0654;

      public static final int tvSkip = 0x7f0a0655;

      public static final int tvSlideToCancel = 0x7f0a0656;

      public static final int tvSubTitle = 0x7f0a0657;

      public static final int tvSubmit = 0x7f0a0658;

      public static final int tvSuper = 0x7f0a0659;

      public static final int tvSwipe = 0x7f0a065a;

      public static final int tvSwipeMore = 0x7f0a065b;

      public static final int tvSwitchAITips1 = 0x7f0a065c;

      public static final int tvSwitchAITips2 = 0x7f0a065d;

      public static final int tvSwitchSysRecommend = 0x7f0a065e;

      public static final int tvTag = 0x7f0a065f;

      public static final int tvTime = 0x7f0a0664;

      public static final int tvTip1 = 0x7f0a0665;

      public static final int tvTip2 = 0x7f0a0666;

      public static final int tvTipOne = 0x7f0a0667;

      public static final int tvTipThree = 0x7f0a0668;

      public static final int tvTipTwo = 0x7f0a0669;

      public static final int tvTips = 0x7f0a066a;

      /**
       * tvTitle (0x066b) and tv_title (0x0728) are different IDs. Reading text from one never reads
       * the other.
       */
      public static final int tvTitle = 0x7f0a066b;

      public static final int tvTitle2 = 0x7f0a066c;

      public static final int tvTitleAmo = 0x7f0a066d;

      public static final int tvTitleNum = 0x7f0a066e;

      public static final int tvTitlePlaceholder = 0x7f0a066f;

      public static final int tvTopUp = 0x7f0a0670;

      public static final int tvTranslate = 0x7f0a0671;

      public static final int tvUid = 0x7f0a0672;

      public static final int tvUnderReview = 0x7f0a0673;

      public static final int tvUnit = 0x7f0a0674;

      public static final int tvUploadTip = 0x7f0a0675;

      public static final int tvUserTerms = 0x7f0a0676;

      public static final int tvValid = 0x7f0a0677;

      public static final int tvVerify = 0x7f0a0678;

      public static final int tvVerifyState = 0x7f0a0679;

      public static final int tvVersion = 0x7f0a067a;

      public static final int tvVisitorTimeAmo = 0x7f0a067b;

      public static final int tvVoiceCard = 0x7f0a067c;

      public static final int tvVoiceCardDesc = 0x7f0a067d;

      public static final int tvWarn = 0x7f0a067e;

      public static final int tvYouCanGet = 0x7f0a067f;

      /**
       * tv_100_percent sorts before tv_10_percent because '0' (0x30) sorts below '_' (0x5f). The order
       * of these three fields does not follow the size of the number in the name.
       */
      public static final int tv_100_percent = 0x7f0a0680;

      public static final int tv_10_percent = 0x7f0a0681;

      public static final int tv_50_percent = 0x7f0a0682;

      public static final int tv_action = 0x7f0a0683;

      public static final int tv_action_continue = 0x7f0a0684;

      public static final int tv_action_exit = 0x7f0a0685;

      public static final int tv_admins = 0x7f0a0686;

      public static final int tv_agree_agreement = 0x7f0a0687;

      public static final int tv_amount = 0x7f0a0688;

      public static final int tv_audio_remind_title = 0x7f0a0689;

      public static final int tv_audit_not_approved = 0x7f0a068a;

      public static final int tv_balance = 0x7f0a068b;

      public static final int tv_begin_level = 0x7f0a068f;

      public static final int tv_btn_buy = 0x7f0a0690;

      public static final int tv_bubble = 0x7f0a0691;

      public static final int tv_cancel = 0x7f0a0693;

      public static final int tv_change = 0x7f0a0694;

      public static final int tv_chat_agree = 0x7f0a0695;

      public static final int tv_click = 0x7f0a0696;

      public static final int tv_click_load_more = 0x7f0a0697;

      public static final int tv_code = 0x7f0a0698;

      public static final int tv_code_title = 0x7f0a0699;

      public static final int tv_coin = 0x7f0a069a;

      public static final int tv_coin_details = 0x7f0a069b;

      public static final int tv_coins = 0x7f0a069c;

      public static final int tv_coins_title = 0x7f0a069d;

      public static final int tv_confirm = 0x7f0a069e;

      public static final int tv_confirm_single = 0x7f0a069f;

      public static final int tv_connecting = 0x7f0a06a0;

      /**
       * tv_content, tv_content1 … tv_content4 take consecutive values 0x06a1 to 0x06a5. The digit
       * suffix is not an offset that can be added to tv_content's value.
       */
      public static final int tv_content = 0x7f0a06a1;

      public static final int tv_content1 = 0x7f0a06a2;

      public static final int tv_content2 = 0x7f0a06a3;

      public static final int tv_content3 = 0x7f0a06a4;

      public static final int tv_content4 = 0x7f0a06a5;

      public static final int tv_continue = 0x7f0a06a6;

      public static final int tv_crash_log = 0x7f0a06a7;

      public static final int tv_create_now = 0x7f0a06a8;

      public static final int tv_current = 0x7f0a06ab;

      public static final int tv_current_intimacy = 0x7f0a06ac;

      public static final int tv_days = 0x7f0a06ae;

      public static final int tv_des = 0x7f0a06af;

      public static final int tv_desc = 0x7f0a06b0;

      public static final int tv_diamond_details = 0x7f0a06b1;

      public static final int tv_diamonds = 0x7f0a06b2;

      public static final int tv_diamonds_title = 0x7f0a06b3;

      public static final int tv_empty = 0x7f0a06b5;

      public static final int tv_exchange = 0x7f0a06b6;

      public static final int tv_exchange_rate_notice = 0x7f0a06b7;

      public static final int tv_exchange_value = 0x7f0a06b8;

      public static final int tv_first_install = 0x7f0a06b9;

      public static final int tv_flag = 0x7f0a06ba;

      public static final int tv_gain_coins = 0x7f0a06bb;

      public static final int tv_game_now = 0x7f0a06bc;

      public static final int tv_get_code = 0x7f0a06bd;

      public static final int tv_get_heyo = 0x7f0a06be;

      public static final int tv_get_off = 0x7f0a06bf;

      public static final int tv_gift = 0x7f0a06c0;

      public static final int tv_gift_info = 0x7f0a06c1;

      public static final int tv_goto = 0x7f0a06c5;

      public static final int tv_goto_system = 0x7f0a06c6;

      public static final int tv_guide = 0x7f0a06c7;

      public static final int tv_header = 0x7f0a06c8;

      public static final int tv_heart_text = 0x7f0a06c9;

      public static final int tv_help = 0x7f0a06ca;

      public static final int tv_hint = 0x7f0a06cb;

      public static final int tv_hold_party = 0x7f0a06cd;

      public static final int tv_host = 0x7f0a06ce;

      public static final int tv_host_title = 0x7f0a06cf;

      public static final int tv_ignore_unread = 0x7f0a06d0;

      public static final int tv_ignore_unread_number = 0x7f0a06d1;

      public static final int tv_info = 0x7f0a06d2;

      public static final int tv_intimacy_to_next_level = 0x7f0a06d6;

      public static final int tv_introduce_sub_title = 0x7f0a06d7;

      public static final int tv_invite_user_to_mic = 0x7f0a06d8;

      public static final int tv_item_name = 0x7f0a06d9;

      public static final int tv_key = 0x7f0a06da;

      public static final int tv_last_update = 0x7f0a06db;

      public static final int tv_live_data = 0x7f0a06dc;

      public static final int tv_local_log = 0x7f0a06dd;

      public static final int tv_lock_tips = 0x7f0a06de;

      public static final int tv_max_intimacy = 0x7f0a06df;

      public static final int tv_message = 0x7f0a06e0;

      public static final int tv_money = 0x7f0a06e1;

      public static final int tv_move_out_room = 0x7f0a06e3;

      public static final int tv_name = 0x7f0a06e4;

      public static final int tv_name_tip = 0x7f0a06e5;

      public static final int tv_network = 0x7f0a06e6;

      public static final int tv_new_message_display = 0x7f0a06e7;

      public static final int tv_nickname = 0x7f0a06e8;

      public static final int tv_no = 0x7f0a06e9;

      public static final int tv_no_more = 0x7f0a06ea;

      public static final int tv_notification_guide = 0x7f0a06eb;

      public static final int tv_notification_name = 0x7f0a06ec;

      public static final int tv_number = 0x7f0a06ed;

      public static final int tv_number_title = 0x7f0a06ee;

      public static final int tv_ok = 0x7f0a06ef;

      public static final int tv_order = 0x7f0a06f0;

      public static final int tv_package = 0x7f0a06f1;

      public static final int tv_party_label = 0x7f0a06f3;

      public static final int tv_progress = 0x7f0a06f7;

      public static final int tv_progress_sub_title = 0x7f0a06f8;

      public static final int tv_prompt = 0x7f0a06f9;

      public static final int tv_recharge = 0x7f0a06fb;

      public static final int tv_recommend_switch = 0x7f0a06fc;

      public static final int tv_refresh = 0x7f0a06fd;

      public static final int tv_report = 0x7f0a06fe;

      public static final int tv_revenue = 0x7f0a06ff;

      public static final int tv_reviewed = 0x7f0a0700;

      public static final int tv_reviewing = 0x7f0a0701;

      public static final int tv_right_num = 0x7f0a0702;

      public static final int tv_room_cancel = 0x7f0a0703;

      public static final int tv_room_id = 0x7f0a0704;

      public static final int tv_room_rule = 0x7f0a0705;

      public static final int tv_rounds = 0x7f0a0706;

      public static final int tv_rules_title = 0x7f0a0707;

      public static final int tv_seat_name = 0x7f0a0709;

      public static final int tv_seat_number = 0x7f0a070a;

      public static final int tv_see_tag = 0x7f0a070b;

      public static final int tv_selected_count = 0x7f0a070c;

      public static final int tv_selected_status = 0x7f0a070d;

      public static final int tv_send = 0x7f0a070e;

      public static final int tv_sender_message = 0x7f0a070f;

      public static final int tv_server_push = 0x7f0a0710;

      public static final int tv_set_up_admin = 0x7f0a0711;

      public static final int tv_sex = 0x7f0a0712;

      public static final int tv_shared = 0x7f0a0713;

      public static final int tv_small_title = 0x7f0a0715;

      public static final int tv_sound = 0x7f0a0716;

      public static final int tv_start_record_remind = 0x7f0a0717;

      public static final int tv_start_verify = 0x7f0a0718;

      public static final int tv_submit = 0x7f0a0720;

      public static final int tv_system_tag = 0x7f0a0722;

      public static final int tv_target = 0x7f0a0723;

      public static final int tv_target_level = 0x7f0a0724;

      public static final int tv_text = 0x7f0a0725;

      public static final int tv_time = 0x7f0a0726;

      public static final int tv_tips_box = 0x7f0a0727;

      /**
       * tv_title is distinct from tvTitle and from title.
       */
      public static final int tv_title = 0x7f0a0728;

      public static final int tv_title_tip = 0x7f0a0729;

      public static final int tv_to_chat = 0x7f0a072a;

      public static final int tv_uid = 0x7f0a072c;

      public static final int tv_unlock = 0x7f0a072d;

      public static final int tv_update = 0x7f0a072e;

      public static final int tv_upload_photo = 0x7f0a072f;

      public static final int tv_user_id = 0x7f0a0731;

      public static final int tv_user_token = 0x7f0a0732;

      public static final int tv_username = 0x7f0a0733;

      public static final int tv_version_code = 0x7f0a0735;

      public static final int tv_version_name = 0x7f0a0736;

      public static final int tv_view_time = 0x7f0a0738;

      public static final int tv_visitors = 0x7f0a0739;

      public static final int tv_vr_chat_agree = 0x7f0a073a;

      public static final int tv_win = 0x7f0a073b;

      public static final int tv_yes = 0x7f0a073c;

      public static final int unread_count = 0x7f0a074b;

      public static final int unread_placeholder = 0x7f0a074c;

      public static final int user_agreement_protocol_prefix = 0x7f0a074f;

      public static final int user_avatar = 0x7f0a0750;

      public static final int user_family_extra_info_layout = 0x7f0a0751;

      public static final int user_family_level = 0x7f0a0752;

      public static final int user_family_role = 0x7f0a0753;

      public static final int user_info_group = 0x7f0a0754;

      public static final int user_label_normal = 0x7f0a0755;

      public static final int user_nickname = 0x7f0a0756;

      public static final int user_text = 0x7f0a0757;

      public static final int user_vip_icon = 0x7f0a0758;

      public static final int vLine = 0x7f0a075d;

      public static final int vLineSpace = 0x7f0a075e;

      public static final int vLineTranslate = 0x7f0a075f;

      public static final int v_bg = 0x7f0a0760;

      public static final int v_follow_line = 0x7f0a0761;

      public static final int v_full_mask = 0x7f0a0762;

      public static final int v_half_mask = 0x7f0a0763;

      public static final int v_message_line = 0x7f0a0764;

      public static final int v_privacy_media_dot = 0x7f0a0765;

      public static final int v_selected_border = 0x7f0a0766;

      public static final int v_status_bar = 0x7f0a0767;

      /**
       * vapAnimationView and vap_animation_view take 0x0768 and 0x0769, and vap_view takes 0x076a.
       * They are three separate IDs.
       */
      public static final int vapAnimationView = 0x7f0a0768;

      public static final int vap_animation_view = 0x7f0a0769;

      public static final int vap_view = 0x7f0a076a;

      public static final int video_call = 0x7f0a076c;

      public static final int video_container_big = 0x7f0a076d;

      public static final int video_container_small = 0x7f0a076e;

      public static final int video_player = 0x7f0a0771;

      public static final int view = 0x7f0a0772;

      public static final int view1 = 0x7f0a0773;

      public static final int viewAddPhoto = 0x7f0a0774;

      public static final int viewBg = 0x7f0a0775;

      public static final int viewBottom = 0x7f0a0776;

      public static final int viewEmpty = 0x7f0a0777;

      public static final int viewMask = 0x7f0a0778;

      /**
       * viewPager, view_pager, viewpager and viewpager2 are four distinct IDs, 0x0779, 0x0785, 0x078a
       * and 0x078b. main_view_pager and vpPhoto are separate again.
       */
      public static final int viewPager = 0x7f0a0779;

      public static final int viewTop = 0x7f0a077a;

      public static final int view_immovable_area = 0x7f0a077f;

      public static final int view_interaction_attention = 0x7f0a0780;

      public static final int view_line = 0x7f0a0781;

      public static final int view_overlay = 0x7f0a0784;

      /**
       * view_pager is not an alias of viewPager or viewpager.
       */
      public static final int view_pager = 0x7f0a0785;

      public static final int view_reset = 0x7f0a0786;

      /**
       * viewpager is the all-lowercase form, and viewpager2 is the next entry number. Neither equals
       * viewPager or view_pager.
       */
      public static final int viewpager = 0x7f0a078a;

      public static final int viewpager2 = 0x7f0a078b;

      public static final int visit_root = 0x7f0a078f;

      public static final int visitorDesc = 0x7f0a0790;

      public static final int visitor_avatar = 0x7f0a0791;

      public static final int visitor_head_recyclerview = 0x7f0a0792;

      public static final int visitor_name = 0x7f0a0793;

      public static final int visitor_recyclerview = 0x7f0a0794;

      public static final int visitor_swipe_refresh_layout = 0x7f0a0795;

      public static final int voiceCallTimer = 0x7f0a0796;

      public static final int voice_answer = 0x7f0a0797;

      public static final int voice_answer_layout = 0x7f0a0798;

      public static final int voice_answer_title = 0x7f0a0799;

      public static final int voice_call = 0x7f0a079a;

      public static final int voice_call_layout = 0x7f0a079b;

      public static final int voice_cancel = 0x7f0a079c;

      public static final int voice_cancel_layout = 0x7f0a079d;

      public static final int voice_cancel_title = 0x7f0a079e;

      public static final int voice_fullscreen_exit = 0x7f0a079f;

      public static final int voice_hands_free = 0x7f0a07a0;

      public static final int voice_hands_free_layout = 0x7f0a07a1;

      public static final int voice_hands_free_title = 0x7f0a07a2;

      public static final int voice_mute = 0x7f0a07a3;

      public static final int voice_mute_layout = 0x7f0a07a4;

      public static final int voice_mute_title = 0x7f0a07a5;

      public static final int voice_network_status = 0x7f0a07a6;

      public static final int voice_receive_layout = 0x7f0a07a7;

      public static final int voice_reject = 0x7f0a07a8;

      public static final int voice_reject_layout = 0x7f0a07a9;

      public static final int voice_reject_title = 0x7f0a07aa;

      public static final int voice_room_anim = 0x7f0a07ab;

      public static final int voice_status = 0x7f0a07ac;

      public static final int voice_time = 0x7f0a07ad;

      public static final int vpAvatar = 0x7f0a07af;

      public static final int vpPhoto = 0x7f0a07b0;

      public static final int vp_ad = 0x7f0a07b1;

      public static final int vp_container = 0x7f0a07b2;

      public static final int vp_list = 0x7f0a07b3;

      public static final int vp_party_list = 0x7f0a07b4;

      public static final int vv_divider = 0x7f0a07b5;

      public static final int waiting_text = 0x7f0a07b6;

      public static final int waveView = 0x7f0a07b7;

      /**
       * webView, webViewRoot and web_view are three IDs, 0x07b8, 0x07b9 and 0x07ba. A lookup must use
       * the exact spelling of the tag on the view.
       */
      public static final int webView = 0x7f0a07b8;

      public static final int webViewRoot = 0x7f0a07b9;

      public static final int web_view = 0x7f0a07ba;

      public static final int weight = 0x7f0a07bb;

      public static final int weight_arrow = 0x7f0a07bc;

      public static final int weight_layout = 0x7f0a07bd;

      public static final int weight_title = 0x7f0a07be;

      public static final int whatYouGet = 0x7f0a07bf;

      public static final int withdrawTips = 0x7f0a07c3;

      /**
       * woman and women differ by one letter and hold consecutive values.
       */
      public static final int woman = 0x7f0a07c5;

      /**
       * This is the last and largest value. Its entry number is 0x07c6, which is 1990.
       */
      public static final int women = 0x7f0a07c6;

      /**
       * A private constructor plus the final class means this type is never instantiated or
       * subclassed. It is only a holder for the static constants above.
       */
      private id() {}
    }

    /**
     * Holds the integer IDs of the app's layout resources. Each value follows the Android resource ID
     * format 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. Every field here shares
     * the package byte 0x7f and the type byte 0x0c, so the fields differ only in the low 16 bits. The
     * fields are listed in ascending name order, and their values rise in that same order. An ID can
     * change when a layout is added, renamed or removed, so an ID must never be stored or sent
     * anywhere that outlives one build of the app.
     */
    public static final class layout {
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
      private layout() {}
    }

    /**
     * Menu resource IDs; each must match the packaged resource table.
     */
    public static final class menu {
      public static final int menu_coin_income_rule = 2131558400;

      public static final int menu_develop_log_filter = 2131558401;

      public static final int menu_user_edit = 2131558402;

      private menu() {}
    }

    /**
     * Launcher icon resource IDs; each must match the packaged resource table.
     */
    public static final class mipmap {
      public static final int ic_launcher = 2131623937;

      public static final int ic_launcher_background = 2131623938;

      public static final int ic_launcher_foreground = 2131623939;

      public static final int ic_launcher_round = 2131623940;

      private mipmap() {}
    }

    /**
     * Raw resource IDs; each must match the packaged resource table.
     */
    public static final class raw {
      public static final int av_call_hangup = 2131755008;

      public static final int im_receive_message = 2131755011;

      public static final int keep = 2131755012;

      public static final int raw_chat_voice_rightone = 2131755013;

      private raw() {}
    }

    /**
     * Style resource IDs; each must match the packaged resource table.
     */
    public static final class style {
      public static final int AppBottomSheet = 2131886090;

      public static final int AppBottomSheetStyle = 2131886091;

      public static final int AppChatIntimacyProgressBar = 2131886092;

      public static final int AppTheme = 2131886097;

      /**
       * Java identifiers cannot hold dots, so a child style such as AppTheme.Call appears here as
       * AppTheme_Call.
       */
      public static final int AppTheme_Call = 2131886098;

      public static final int AppTheme_CameraProgressBar = 2131886099;

      public static final int AppTheme_Chat = 2131886100;

      public static final int AppTheme_FullScreen = 2131886101;

      public static final int AppTheme_LaunchTheme = 2131886102;

      public static final int AppTheme_MainTheme = 2131886103;

      public static final int AppTheme_User = 2131886104;

      public static final int AppTheme_RallaLia = 2131886105;

      public static final int AppTheme_RallaLiaWaiting = 2131886106;

      public static final int AppTheme_VipProduct = 2131886107;

      public static final int AppTheme_VoiceMatch = 2131886108;

      public static final int AppTheme_VoiceMatchWaiting = 2131886109;

      public static final int AppTheme_WX = 2131886110;

      public static final int AvatarDemoBottomSheetDialog = 2131886113;

      public static final int BottomDialog = 2131886334;

      public static final int BottomDialogAnimation = 2131886335;

      public static final int ButtonOnClickBackGround = 2131886338;

      public static final int CPAlertDialogTheme = 2131886339;

      public static final int ChargeLevelPriceTextStyle = 2131886343;

      public static final int CoinIncomeBottomStyle = 2131886344;

      public static final int DialogFullScreenDimStyle = 2131886345;

      public static final int DialogFullScreenLightStyle = 2131886346;

      public static final int DialogFullScreenTransparentStyle = 2131886347;

      public static final int DialogFullScreenTransparentStyle2 = 2131886348;

      public static final int EditTextStyle_RTL = 2131886353;

      public static final int InputYouBioBottomSheetDialog = 2131886360;

      public static final int LayoutOnClickBackGround = 2131886361;

      public static final int LayoutOnClickBackGroundBorderless = 2131886362;

      public static final int MainSwitch = 2131886365;

      public static final int Matisse = 2131886376;

      public static final int MenuItemTextAppearance = 2131886379;

      public static final int Popup_Matisse = 2131886409;

      public static final int PushReceiver = 2131886411;

      public static final int ShapeImageViewCorner = 2131886508;

      public static final int ShapeImageViewCorner12dp = 2131886509;

      public static final int ShapeImageViewCorner22dp = 2131886510;

      public static final int ShapeImageViewCorner8dp = 2131886511;

      public static final int ShapeImageViewCornerCircle = 2131886512;

      public static final int TextViewStyle_RTL = 2131886617;

      public static final int Theme_ActivityDialogStyle = 2131886618;

      public static final int Theme_GameActivityStyle = 2131886647;

      public static final int Toolbar_Matisse = 2131886747;

      public static final int TranslucentStyle = 2131886749;

      public static final int TransparentDialog = 2131886750;

      public static final int VideoProgressBarStyle = 2131886751;

      public static final int VoiceCallEvaluateRatingBar = 2131886752;

      public static final int roundedCornerImageStyle = 2131886974;

      public static final int roundedCornerImageStyle12 = 2131886975;

      public static final int roundedCornerStyle = 2131886976;

      private style() {}
    }

    /**
     * Index constants give each attribute's position in the matching int array below.
     * obtainStyledAttributes returns a TypedArray in that order, so a constant and its array entry
     * must change together.
     */
    public static final class styleable {
      public static final int AmoOnlineView_text_color = 0;

      public static final int BoldTextView_boldStrokeWidth = 0;

      public static final int ChatVoicePlayView_send_type = 0;

      /**
       * CountDownView indexes 0 to 21 cover all 22 entries of the CountDownView array. Index 0 is its
       * smallest ID, background 2130968668.
       */
      public static final int CountDownView_background = 0;

      public static final int CountDownView_backgroundDay = 1;

      public static final int CountDownView_backgroundMillis = 2;

      public static final int CountDownView_backgroundSecond = 3;

      public static final int CountDownView_dayMarkText = 4;

      public static final int CountDownView_hourMarkText = 5;

      public static final int CountDownView_markColor = 6;

      public static final int CountDownView_markText = 7;

      public static final int CountDownView_markTextSize = 8;

      public static final int CountDownView_millisMarkText = 9;

      public static final int CountDownView_minMarkText = 10;

      public static final int CountDownView_showDay = 11;

      public static final int CountDownView_showHour = 12;

      public static final int CountDownView_showMillis = 13;

      public static final int CountDownView_textColor = 14;

      public static final int CountDownView_textColorDay = 15;

      public static final int CountDownView_textColorMillis = 16;

      public static final int CountDownView_textColorSecond = 17;

      public static final int CountDownView_textSize = 18;

      public static final int CountDownView_textSizeMillis = 19;

      public static final int CountDownView_textSizeSecond = 20;

      public static final int CountDownView_textStyle = 21;

      public static final int DecorationLayout_playable = 0;

      public static final int DottedLineAppCompatTextView_line_color = 0;

      public static final int DottedLineAppCompatTextView_line_item_gap = 1;

      public static final int DottedLineAppCompatTextView_line_item_width = 2;

      public static final int DottedLineAppCompatTextView_line_stroke_width = 3;

      public static final int GradientTextView_direction = 0;

      public static final int GradientTextView_endColor = 1;

      public static final int GradientTextView_startColor = 2;

      /**
       * Lottie indexes 0 to 17 point at attribute IDs 2130969266 to 2130969283, one each; only
       * lottie_key of these appears in R$attr.
       */
      public static final int LottieAnimationView_lottie_autoPlay = 0;

      public static final int LottieAnimationView_lottie_cacheComposition = 1;

      public static final int LottieAnimationView_lottie_colorFilter = 2;

      public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 3;

      public static final int LottieAnimationView_lottie_fallbackRes = 4;

      public static final int LottieAnimationView_lottie_fileName = 5;

      public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 6;

      public static final int LottieAnimationView_lottie_imageAssetsFolder = 7;

      public static final int LottieAnimationView_lottie_key = 8;

      public static final int LottieAnimationView_lottie_loop = 9;

      public static final int LottieAnimationView_lottie_progress = 10;

      public static final int LottieAnimationView_lottie_rawRes = 11;

      public static final int LottieAnimationView_lottie_renderMode = 12;

      public static final int LottieAnimationView_lottie_repeatCount = 13;

      public static final int LottieAnimationView_lottie_repeatMode = 14;

      public static final int LottieAnimationView_lottie_scale = 15;

      public static final int LottieAnimationView_lottie_speed = 16;

      public static final int LottieAnimationView_lottie_url = 17;

      public static final int MagicIndicatorStyle_selectedTextSize = 0;

      public static final int MagicIndicatorStyle_tabSelectedTextColor = 1;

      public static final int MagicIndicatorStyle_tabUnselectedTextColor = 2;

      public static final int MagicIndicatorStyle_unselectedTextSize = 3;

      public static final int MainBottomImageButton_bottomImageSrc = 0;

      public static final int MainBottomImageButton_text = 1;

      public static final int MarqueeTextView_space = 0;

      public static final int MarqueeTextView_speed = 1;

      public static final int MaxHeightRecyclerView_maxHeight = 0;

      public static final int OnlineView_borderless = 0;

      public static final int OnlineView_onlineTextSize = 1;

      public static final int SimpleCircleIndicatorView_indicatorSpacing = 0;

      public static final int SimpleCircleIndicatorView_radius = 1;

      public static final int SimpleCircleIndicatorView_selectedColor = 2;

      public static final int SimpleCircleIndicatorView_unselectedColor = 3;

      public static final int StatusLayout_loadingCenter = 0;

      public static final int StatusLayout_showLoadingForInit = 1;

      public static final int SwipCardsView_alphaOffsetStep = 0;

      public static final int SwipCardsView_scaleOffsetStep = 1;

      public static final int SwipCardsView_yOffsetStep = 2;

      public static final int TransparentButton_pressedAlpha = 0;

      public static final int TransparentButton_pressedTranslationY = 1;

      public static final int TransparentConstraintLayout_pressedAlpha = 0;

      public static final int TransparentConstraintLayout_pressedTranslationY = 1;

      public static final int UserSexAgeTextView_femaleBackgroundRes = 0;

      public static final int UserSexAgeTextView_femaleIcon = 1;

      public static final int UserSexAgeTextView_female_text_color = 2;

      public static final int UserSexAgeTextView_maleBackgroundRes = 3;

      public static final int UserSexAgeTextView_maleIcon = 4;

      public static final int UserSexAgeTextView_male_text_color = 5;

      public static final int mRippleView_cColor = 0;

      public static final int mRippleView_cDensity = 1;

      public static final int mRippleView_cIsAlpha = 2;

      public static final int mRippleView_cIsFill = 3;

      public static final int mRippleView_cSpeed = 4;

      /**
       * Each array holds attribute IDs in ascending order, the order the index constants above assume.
       */
      public static final int[] AmoOnlineView = new int[] {2130970162};

      public static final int[] BoldTextView = new int[] {2130968703};

      public static final int[] ChatVoicePlayView = new int[] {2130969944};

      public static final int[] CountDownView = new int[] {
          2130968668, 2130968670, 2130968677, 2130968679,
          2130968909, 2130969094, 2130969287, 2130969288,
          2130969289, 2130969332, 2130969335, 2130969957, 2130969963, 2130969965, 2130970145, 2130970147,
          2130970148, 2130970150, 2130970155, 2130970156, 2130970157, 2130970161
      };

      public static final int[] DecorationLayout = new int[] {2130969454};

      public static final int[] DottedLineAppCompatTextView = new int[] {
          2130969241, 2130969242, 2130969243, 2130969244
      };

      public static final int[] GradientTextView = new int[] {2130968922, 2130968985, 2130970056};

      public static final int[] LottieAnimationView = new int[] {
          2130969266, 2130969267, 2130969268, 2130969269,
          2130969270, 2130969271, 2130969272, 2130969273,
          2130969274, 2130969275, 2130969276, 2130969277,
          2130969278, 2130969279, 2130969280, 2130969281,
          2130969282, 2130969283
      };

      public static final int[] MagicIndicatorStyle = new int[] {
          2130969941, 2130970111, 2130970116, 2130970243
      };

      public static final int[] MainBottomImageButton = new int[] {2130968710, 2130970121};

      public static final int[] MarqueeTextView = new int[] {2130969989, 2130969991};

      public static final int[] MaxHeightRecyclerView = new int[] {2130969323};

      public static final int[] OnlineView = new int[] {2130968707, 2130969414};

      public static final int[] SimpleCircleIndicatorView = new int[] {
          2130969118, 2130969886, 2130969940, 2130970242
      };

      public static final int[] StatusLayout = new int[] {2130969261, 2130969964};

      public static final int[] SwipCardsView = new int[] {2130968647, 2130969924, 2130970277};

      /**
       * TransparentButton and TransparentConstraintLayout list the same two IDs, so their index
       * constants are equal as well.
       */
      public static final int[] TransparentButton = new int[] {2130969463, 2130969465};

      public static final int[] TransparentConstraintLayout = new int[] {2130969463, 2130969465};

      public static final int[] UserSexAgeTextView = new int[] {
          2130969030, 2130969031, 2130969032, 2130969284,
          2130969285, 2130969286
      };

      /**
       * Five IDs, matching mRippleView_cColor through mRippleView_cSpeed at indexes 0 to 4.
       */
      public static final int[] mRippleView = new int[] {2130968743, 2130968744, 2130968745, 2130968746, 2130968747};

      private styleable() {}
    }

    /**
     * XML resource IDs; each must match the packaged resource table.
     */
    public static final class xml {
      public static final int filepaths = 2132017153;

      public static final int network_security_config = 2132017154;

      public static final int searchable = 2132017155;

      private xml() {}
    }
}
