package com.eltevio.dgc.skin;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int white=0x7f030000;
        /** 主题色
         */
        public static final int oc_theme_color=0x7f030001;
        /** 编译随着主题变化的颜色
         */
        public static final int oc_theme_click_color=0x7f030002;
        /** 常用Item 的背景色
         */
        public static final int oc_common_bg_color=0x7f030003;
        public static final int oc_nav_bg=0x7f030004;
        public static final int oc_nav_font_color=0x7f030005;
        /** 常用按钮
         */
        public static final int oc_common_btn_normal=0x7f030006;
        public static final int oc_common_btn_click=0x7f030007;
        public static final int oc_logout_btn_normal=0x7f030008;
        public static final int oc_logout_btn_click=0x7f030009;
        public static final int oc_custom_title_layout_color=0x7f03000a;
        public static final int oc_custom_title_text_color=0x7f03000b;
        public static final int oc_weather_tv_color=0x7f03000c;
        public static final int oc_line_progress_color=0x7f03000d;
        public static final int oc_bottom_nav_selected=0x7f03000e;
        public static final int oc_bottom_nav_unselected=0x7f03000f;
        public static final int oc_bottom_nav_division_line=0x7f030010;
        /** 底部下导航的背景
         */
        public static final int oc_bottom_nav_bg=0x7f030011;
        public static final int oc_common_dialog_bg=0x7f030012;
        public static final int oc_common_dialog_tips_font=0x7f030013;
        public static final int oc_common_dialog_btn_font=0x7f030014;
        public static final int oc_hot_bg=0x7f030015;
        public static final int oc_hot_top_nav_bg_color=0x7f030016;
        public static final int oc_hot_top_nav_font_color=0x7f030017;
        public static final int oc_hot_top_nav_font_color_=0x7f030018;
        /** 个人信息中...导航栏的文字颜色
         */
        public static final int oc_personal_nav_item_font_selector=0x7f030019;
        public static final int oc_personal_nav_item_font_normal=0x7f03001a;
        public static final int oc_personal_nav_item_font_pressed=0x7f03001b;
        public static final int oc_personal_friend_letter_tv=0x7f03001c;
        /** 默认频道导航文字颜色
         */
        public static final int oc_section_top_nav_font_color=0x7f03001d;
        public static final int oc_section_top_nav_font_color_=0x7f03001e;
        /** 帖子:@我的界面导航栏字体在不同颜色背景下的的显示颜色
         */
        public static final int oc_at_me_top_nav_font_color=0x7f03001f;
        public static final int oc_at_me_top_nav_font_color_=0x7f030020;
        public static final int oc_post_voice_recorder_play_progress_color=0x7f030021;
        /** 频道主页面关注字体颜色
         */
        public static final int oc_section_main_follow_font=0x7f030022;
        /** 频道主页面粉丝左边的字体颜色
         */
        public static final int oc_section_main_pd_fans_font=0x7f030023;
        /** 频道主页面置顶标签字体颜色
         */
        public static final int oc_section_main_zhi_ding_tag_font=0x7f030024;
        /** 频道列表页面的 置顶item 和子频道item frame 颜色
         */
        public static final int oc_section_main_zhi_ding_tag_frame_color=0x7f030025;
        /** 圈子分享按钮title 字体颜色
         */
        public static final int oc_posts_share_btn_theme_color=0x7f030026;
        public static final int oc_posts_share_btn_text_color_main=0x7f030027;
        public static final int oc_posts_share_btn_text_color=0x7f030028;
        public static final int oc_posts_share_btn_text_color_=0x7f030029;
        public static final int oc_popup_window_item_normal=0x7f03002a;
        public static final int oc_popup_window_item_tv_normal=0x7f03002b;
        /** 个人信息的指示器 Indicator 样式
         */
        public static final int oc_indicator_personal_font_selector=0x7f03002c;
        public static final int oc_posts_share_btn_text_selector=0x7f03002d;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int oc_corner_green_frame=0x7f020001;
        public static final int oc_corner_green_frame_border=0x7f020002;
        public static final int oc_corner_green_frame_border_=0x7f020003;
        public static final int oc_corners_green_btn_selector=0x7f020004;
        public static final int oc_corners_green_chose_bg=0x7f020005;
        public static final int oc_corners_green_chose_press_bg=0x7f020006;
        public static final int oc_corners_red_btn_selector=0x7f020007;
        public static final int oc_corners_red_chose_bg=0x7f020008;
        public static final int oc_corners_red_chose_press_bg=0x7f020009;
        public static final int oc_corners_white_chose_bg=0x7f02000a;
        /** 个人信息页面的向上发送帖子按钮
         */
        public static final int oc_dw_upload_ico=0x7f02000b;
        public static final int oc_dw_upload_ico_=0x7f02000c;
        /** 个人信息页面的向上发送按钮
         */
        public static final int oc_dw_uploading_btn=0x7f02000d;
        public static final int oc_follow_btn_chose_bg=0x7f02000e;
        public static final int oc_follow_btn_chose_press_bg=0x7f02000f;
        public static final int oc_follow_btn_selector=0x7f020010;
        public static final int oc_green_line_progressbar=0x7f020011;
        public static final int oc_j_voice_btn=0x7f020012;
        public static final int oc_loc_ico=0x7f020013;
        public static final int oc_msg_ico=0x7f020014;
        /** 个人信息页面的夜间模式 selector
         */
        public static final int oc_nm_off=0x7f020015;
        public static final int oc_nm_on=0x7f020016;
        public static final int oc_nm_post_ico=0x7f020017;
        /** 个人中心信息页面的指示器
         */
        public static final int oc_personal_indicator_btn_selector=0x7f020018;
        public static final int oc_post_details_share_ico=0x7f020019;
        public static final int oc_post_details_share_ico_=0x7f02001a;
        public static final int oc_post_pd_select_ico=0x7f02001b;
        public static final int oc_posts_details_share_btn_selector=0x7f02001c;
        /** 圈子分类
         */
        public static final int oc_section_channel_item_bg=0x7f02001d;
        /** 圈子分类子列表页面
         */
        public static final int oc_section_channel_item_zero_bg=0x7f02001e;
        /** 圈子首页
         */
        public static final int oc_section_heart_follow=0x7f02001f;
        public static final int oc_section_heart_followed=0x7f020020;
        public static final int oc_voice_1=0x7f020021;
        public static final int oc_voice_1_=0x7f020022;
        public static final int oc_voice_2=0x7f020023;
        public static final int oc_voice_2_=0x7f020024;
        public static final int oc_voice_3=0x7f020025;
        public static final int oc_voice_4=0x7f020026;
        public static final int oc_voice_4_=0x7f020027;
        public static final int oc_voice_5=0x7f020028;
        public static final int oc_voice_5_=0x7f020029;
        public static final int oc_voice_6=0x7f02002a;
        public static final int oc_voice_6_=0x7f02002b;
        public static final int oc_voice_bg=0x7f02002c;
        public static final int oc_voice_bg_=0x7f02002d;
        public static final int oc_voice_bg_selector=0x7f02002e;
        public static final int oc_voice_ico1=0x7f02002f;
        public static final int oc_voice_ico2=0x7f020030;
        public static final int oc_voice_item_pause=0x7f020031;
        public static final int oc_voice_item_play=0x7f020032;
        public static final int oc_voice_item_play_=0x7f020033;
        public static final int oc_voice_item_play_selector=0x7f020034;
        public static final int oc_voice_play=0x7f020035;
        public static final int oc_voice_play_=0x7f020036;
        /** 圈子-发帖-语音-播放按钮selector
         */
        public static final int oc_voice_play_btn_selector=0x7f020037;
        public static final int oc_voice_stop=0x7f020038;
        public static final int oc_z1_2x=0x7f020039;
        public static final int oc_z2=0x7f02003a;
        public static final int posts_details_share_ico_selector=0x7f02003b;
        public static final int tab_baby_1_s=0x7f02003c;
        public static final int tab_bag_1_s=0x7f02003d;
        public static final int tab_bell_1_s=0x7f02003e;
        public static final int tab_book_1_s=0x7f02003f;
        public static final int tab_camera_1_s=0x7f020040;
        public static final int tab_cards_1_s=0x7f020041;
        public static final int tab_cart_1_s=0x7f020042;
        public static final int tab_cata_1_s=0x7f020043;
        public static final int tab_chain_1_s=0x7f020044;
        public static final int tab_chat_1_s=0x7f020045;
        public static final int tab_cloud_1_s=0x7f020046;
        /** 圈子-咖啡图片
         */
        public static final int tab_coffee_1_s=0x7f020047;
        /** 圈子图标
         */
        public static final int tab_community_1_s=0x7f020048;
        public static final int tab_compass_1_s=0x7f020049;
        public static final int tab_crown_1_s=0x7f02004a;
        public static final int tab_diamond_1_s=0x7f02004b;
        public static final int tab_eyes_1_s=0x7f02004c;
        public static final int tab_food_1_s=0x7f02004d;
        public static final int tab_games_1_s=0x7f02004e;
        public static final int tab_hot_1_s=0x7f02004f;
        public static final int tab_idea_1_s=0x7f020050;
        public static final int tab_label_1_s=0x7f020051;
        public static final int tab_main_1_s=0x7f020052;
        public static final int tab_map_1_s=0x7f020053;
        public static final int tab_me_1_s=0x7f020054;
        public static final int tab_music_1_s=0x7f020055;
        public static final int tab_news_1_s=0x7f020056;
        public static final int tab_pics_1_s=0x7f020057;
        public static final int tab_plane_1_s=0x7f020058;
        public static final int tab_post_1=0x7f020059;
        public static final int tab_shoot_1_s=0x7f02005a;
        public static final int tab_star_1_s=0x7f02005b;
        public static final int tab_study_1_s=0x7f02005c;
        public static final int tab_tv_1_s=0x7f02005d;
        public static final int tab_user_1_s=0x7f02005e;
        public static final int tab_win_1_s=0x7f02005f;
        public static final int w_loading=0x7f020060;
        public static final int w_progressbar=0x7f020061;
        public static final int oc_location_ico=0x7f020062;
        public static final int oc_common_corners_bg=0x7f020063;
        public static final int oc_common_btn_selector=0x7f020064;
        public static final int oc_skin_follow_btn_selector=0x7f020065;
        public static final int oc_logout_btn_selector=0x7f020066;
        public static final int oc_w_progress_loading=0x7f020067;
        public static final int oc_w_progress_circle=0x7f020068;
        public static final int oc_line_progress_loading=0x7f020069;
        /** 热点张帖按钮背景
         */
        public static final int oc_hot_top_nav_item_selected=0x7f02006a;
        public static final int oc_personal_nav_item_selected=0x7f02006b;
        public static final int oc_personal_nav_item_btn_selector=0x7f02006c;
        /** 个人消息导航栏item btn_normal
         */
        public static final int oc_personal_nav_item_btn_normal=0x7f02006d;
        /** 个人消息导航栏item btn_pressed
         */
        public static final int oc_personal_nav_item_btn_pressed=0x7f02006e;
        public static final int oc_personal_friend_letter_ico=0x7f02006f;
        public static final int oc_section_zero_hint_ico=0x7f020070;
        public static final int oc_section_pd_today_news_ico=0x7f020071;
        public static final int oc_at_me_top_nav_line_color=0x7f020073;
        /** 圈子分类导航条
         */
        public static final int oc_section_top_nav_line_color=0x7f020072;
        /** 圈子帖子，选择按钮
         */
        public static final int oc_post_item_pd_select_ico=0x7f020074;
        public static final int oc_post_item_nm_select_ico=0x7f020075;
        /** 圈子：未设置夜间模式，帖子显示时的M 图标
         */
        public static final int oc_post_item_nm_off_ico=0x7f020076;
        /** 圈子：设置夜间模式，帖子显示时的M 图标
         */
        public static final int oc_post_item_nm_on_ico=0x7f020077;
        public static final int oc_post_draw_upload_drawable=0x7f020078;
        public static final int oc_post_draw_upload_ico=0x7f020079;
        public static final int oc_post_draw_upload_ico_=0x7f02007a;
        public static final int oc_post_voice_recorder_drawable=0x7f02007b;
        public static final int oc_post_voice_recorder_bg_ico=0x7f02007c;
        public static final int oc_post_voice_recorder_bg_ico_=0x7f02007d;
        /** 发帖-语音 播放。暂停按钮选择器
         */
        public static final int oc_post_voice_recorder_play_drawable=0x7f02007e;
        public static final int oc_post_voice_recorder_play_ico=0x7f02007f;
        public static final int oc_post_voice_recorder_play_ico_=0x7f020080;
        public static final int oc_post_voice_recorder_stop_ico=0x7f020081;
        /** 圈子：发帖-语音-播放效果，图层的图片
         */
        public static final int oc_post_voice_line3_ico=0x7f020082;
        public static final int oc_post_voice_line2_ico=0x7f020083;
        public static final int oc_post_voice_line1_ico=0x7f020084;
        public static final int oc_post_voice_line4_ico=0x7f020085;
        public static final int oc_post_voice_line5_ico=0x7f020086;
        public static final int oc_post_voice_line6_ico=0x7f020087;
        public static final int oc_post_voice_line1_ico_=0x7f020088;
        public static final int oc_post_voice_line2_ico_=0x7f020089;
        public static final int oc_post_voice_line4_ico_=0x7f02008a;
        public static final int oc_post_voice_line5_ico_=0x7f02008b;
        public static final int oc_post_voice_line6_ico_=0x7f02008c;
        public static final int oc_section_main_follow_heart=0x7f02008d;
        public static final int oc_section_main_follow_heart_=0x7f02008e;
        /** 置顶帖子的标签
         */
        public static final int oc_section_main_zhi_ding_tag_frame=0x7f02008f;
        public static final int oc_posts_share_btn=0x7f020091;
        public static final int oc_posts_share_btn_=0x7f020092;
        public static final int oc_posts_share_btn_drawable=0x7f020090;
        public static final int oc_posts_share_btn_ico=0x7f020094;
        public static final int oc_posts_share_btn_ico_=0x7f020095;
        public static final int oc_posts_share_btn_ico_drawable=0x7f020093;
        public static final int oc_posts_zan2_ico=0x7f020097;
        /** 圈子帖子图片
         */
        public static final int oc_posts_zan_ico=0x7f020096;
        public static final int oc_audio_play_drawable=0x7f020098;
        /** 圈子-发帖-语音-播放按钮 播放图标
         */
        public static final int oc_audio_play=0x7f020099;
        /** 圈子-发帖-语音-播放按钮 暂停图标
         */
        public static final int oc_audio_play_=0x7f02009a;
        public static final int oc_audio_stop=0x7f02009b;
        public static final int oc_voice_btn_drawable=0x7f02009c;
        public static final int oc_voice_btn_ico=0x7f02009d;
        public static final int oc_voice_btn_ico_=0x7f02009e;
        public static final int oc_water_fall_flow_item=0x7f02009f;
    }
}
