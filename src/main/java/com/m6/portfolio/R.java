package com.m6.portfolio;

/**
 * Clase R - Recursos de la aplicación
 */
public final class R {
    
    private R() {}
    
    public static final class string {
        private string() {}
        public static int app_name = 2131755042;
        public static int app_title = 2131755044;
        public static int app_subtitle = 2131755043;
        public static int action_refresh = 2131755039;
        public static int action_website = 2131755040;
        public static int action_contact = 2131755036;
        public static int action_github = 2131755037;
        public static int action_open = 2131755038;
        public static int filter_all = 2131755067;
        public static int filter_web = 2131755071;
        public static int filter_mobile = 2131755069;
        public static int filter_ecommerce = 2131755068;
        public static int filter_ai = 2131755066;
        public static int filter_security = 2131755070;
        public static int stats_format = 2131755189;
        public static int tech_stack = 2131755191;
        public static int key_features = 2131755076;
        public static int about = 2131755035;
        public static int github = 2131755072;
        public static int location = 2131755077;
        public static int contact_url = 2131755056;
    }
    
    public static final class color {
        private color() {}
        public static int primary = 2131034873;
        public static int accent = 2131034137;
        public static int accent_glow = 2131034138;
        public static int gold = 2131034216;
        public static int gold_glow = 2131034217;
        public static int secondary = 2131034892;
        public static int black = 2131034147;
        public static int surface = 2131034897;
        public static int white = 2131034909;
        public static int text_primary = 2131034905;
        public static int text_secondary = 2131034906;
        public static int text_muted = 2131034904;
        public static int glass_bg = 2131034213;
        public static int glass_border = 2131034214;
        public static int glass_border_hover = 2131034215;
        public static int chip_text = 2131034166;
        public static int chip_background = 2131034164;
        public static int chip_background_dark = 2131034165;
        public static int project_crypto = 2131034884;
        public static int project_ai = 2131034882;
        public static int project_health = 2131034886;
        public static int project_ecommerce = 2131034885;
        public static int project_cloud = 2131034883;
        public static int project_security = 2131034888;
        public static int project_social = 2131034889;
        public static int project_religion = 2131034887;
    }
    
    public static final class drawable {
        private drawable() {}
        public static int ic_github = 2131165329;
        public static int ic_email = 2131165328;
        public static int ic_refresh = 2131165343;
        public static int ic_code = 2131165325;
        public static int ic_dashboard = 2131165327;
        public static int ic_trending = 2131165347;
        public static int ic_chat = 2131165322;
        public static int ic_shopping = 2131165346;
        public static int ic_health = 2131165330;
        public static int ic_brain = 2131165321;
        public static int ic_security = 2131165345;
        public static int ic_compass = 2131165326;
        public static int ic_open = 2131165342;
        public static int bg_icon_circle = 2131165305;
        public static int bg_icon_circle_large = 2131165306;
        public static int ic_launcher_background = 2131165333;
        public static int ic_launcher_foreground = 2131165334;
        public static int ic_launcher = 2131165332;
    }
    
    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
        public static int activity_project_detail = 2131427357;
        public static int item_project = 2131427376;
    }
    
    public static final class id {
        private id() {}
        public static int toolbar = 2131231206;
        public static int recycler_projects = 2131231100;
        public static int tv_stats = 2131231224;
        public static int fab_contact = 2131230919;
        public static int swipe_refresh = 2131231170;
        public static int chip_group_filters = 2131230849;
        public static int card_project = 2131230835;
        public static int iv_project_icon = 2131230968;
        public static int tv_project_name = 2131231222;
        public static int tv_project_type = 2131231223;
        public static int tv_project_description = 2131231221;
        public static int chip_group_tech = 2131230850;
        public static int btn_github = 2131230829;
        public static int btn_demo = 2131230827;
        public static int action_refresh = 2131230788;
        public static int action_website = 2131230790;
        public static int action_github = 2131230781;
        public static int app_bar = 2131230803;
        public static int iv_detail_icon = 2131230967;
        public static int tv_detail_name = 2131231219;
        public static int tv_detail_type = 2131231220;
        public static int tv_detail_description = 2131231218;
        public static int chip_group_detail_tech = 2131230847;
        public static int chip_group_features = 2131230848;
        public static int btn_open_app = 2131230830;
        public static int btn_detail_github = 2131230828;
    }
    
    public static final class menu {
        private menu() {}
        public static int menu_main = 2131558400;
    }
    
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131623936;
    }
    
    public static final class style {
        private style() {}
        public static int Theme_M6Portfolio = 2131821095;
        public static int Theme_M6Portfolio_NoActionBar = 2131821096;
        public static int Widget_M6Portfolio_CardView = 2131821373;
        public static int Widget_M6Portfolio_Chip = 2131821374;
        public static int Widget_M6Portfolio_Button = 2131821371;
        public static int Widget_M6Portfolio_Button_Outlined = 2131821372;
    }
    
    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
    }
}
