package disable.earphone.disable.headphone.stereotest.speakertest;

public final class R {
    private R() {}

    public static final class anim {
        public static final int shake = 2130772004;
        public static final int slide_right_to_left = 2130772005;

        private anim() {}
    }

    public static final class color {
        public static final int colorAccent = 2131034161;
        public static final int colorBackground = 2131034162;
        public static final int colorPrimary = 2131034163;
        public static final int colorPrimaryDark = 2131034164;
        public static final int colorStatusBar = 2131034165;
        public static final int colorTextBlack = 2131034166;
        public static final int colorTextGrey = 2131034167;
        public static final int colorWhite = 2131034168;

        private color() {}
    }

    public static final class drawable {
        public static final int about_us_back = 2131165297;
        public static final int ad_background_native = 2131165298;
        public static final int ad_border_small = 2131165299;
        public static final int bg_btn_main = 2131165304;
        public static final int bg_btn_rate = 2131165305;
        public static final int bg_circle = 2131165306;
        public static final int bg_dialog = 2131165307;
        public static final int bg_disable = 2131165308;
        public static final int bg_test_stereo_rounded_corner = 2131165309;
        public static final int consent_form_bottombg = 2131165337;
        public static final int consent_form_btnbg = 2131165338;
        public static final int consent_form_main_bg = 2131165339;
        public static final int consent_form_topbg = 2131165340;
        public static final int dialog_background_dark = 2131165346;
        public static final int done_icon = 2131165347;
        public static final int ic_arrow = 2131165350;
        public static final int ic_arrow_down_ = 2131165351;
        public static final int ic_baseline_info_24 = 2131165352;
        public static final int ic_clean_speaker = 2131165353;
        public static final int ic_coin = 2131165355;
        public static final int ic_earbuds_both = 2131165356;
        public static final int ic_earbuds_left = 2131165357;
        public static final int ic_earbuds_right = 2131165358;
        public static final int ic_headphone_mode = 2131165359;
        public static final int ic_launcher_background = 2131165361;
        public static final int ic_license = 2131165362;
        public static final int ic_privacy_icon = 2131165370;
        public static final int ic_review = 2131165371;
        public static final int ic_speaker = 2131165372;
        public static final int ic_speaker_mode = 2131165373;
        public static final int ic_speaker_mode_icon = 2131165374;
        public static final int ic_stereo = 2131165375;
        public static final int ic_stereo_test = 2131165376;
        public static final int loading = 2131165377;
        public static final int logo = 2131165378;
        public static final int pause_icon = 2131165447;
        public static final int play_icon = 2131165448;
        public static final int round_circle = 2131165449;
        public static final int seekbar_theme = 2131165450;
        public static final int share = 2131165451;
        public static final int thumb = 2131165453;

        private drawable() {}
    }

    public static final class font {
        public static final int sourcesanspro_blackitalic = 2131230720;
        public static final int sourcesanspro_regular = 2131230721;
        public static final int sourcesanspro_semibold = 2131230722;

        private font() {}
    }

    public static final class id {
        public static final int action_info = 2131296319;
        public static final int ad_app_icon = 2131296328;
        public static final int ad_banner_layout = 2131296329;
        public static final int ad_body = 2131296330;
        public static final int ad_call_to_action = 2131296331;
        public static final int ad_headline = 2131296332;
        public static final int ad_media = 2131296333;
        public static final int ad_native_layout = 2131296334;
        public static final int ad_view_container = 2131296335;
        public static final int background = 2131296355;
        public static final int btnChangeMode = 2131296372;
        public static final int btnGetPoints = 2131296373;
        public static final int btnLicence = 2131296374;
        public static final int btnNO = 2131296375;
        public static final int btnNo = 2131296376;
        public static final int btnRateApp = 2131296377;
        public static final int btnShareApp = 2131296378;
        public static final int btnSpeakerCleaner = 2131296379;
        public static final int btnTestHeadphones = 2131296380;
        public static final int btnTestSpeaker = 2131296381;
        public static final int btnWatchAd = 2131296382;
        public static final int btnYes = 2131296383;
        public static final int cbBalance = 2131296390;
        public static final int content = 2131296413;
        public static final int dialog_loading_message_layout = 2131296439;
        public static final int dialog_loading_rel_main = 2131296440;
        public static final int dialog_loading_txt_message = 2131296441;
        public static final int error = 2131296470;
        public static final int exitBtn = 2131296471;
        public static final int exitMsg = 2131296472;
        public static final int gotIt = 2131296496;
        public static final int header = 2131296503;
        public static final int img_below = 2131296517;
        public static final int img_enable = 2131296518;
        public static final int ivEarphone = 2131296527;
        public static final int ivHeadphoneImage = 2131296528;
        public static final int ivPlayPause = 2131296529;
        public static final int ivSpeakerImage = 2131296530;
        public static final int linBothStereoTest = 2131296539;
        public static final int linLeftStereoTest = 2131296540;
        public static final int linRightStereoTest = 2131296541;
        public static final int lin_no = 2131296542;
        public static final int lin_yes = 2131296543;
        public static final int llChangeModeEarphone = 2131296549;
        public static final int llChangeModeSpeaker = 2131296550;
        public static final int llEMChecked = 2131296551;
        public static final int llEMDisable = 2131296552;
        public static final int llSMChecked = 2131296553;
        public static final int llSMDisable = 2131296554;
        public static final int llTop = 2131296555;
        public static final int main = 2131296556;
        public static final int mainLayout = 2131296557;
        public static final int native_ad_layout = 2131296616;
        public static final int rl_ad = 2131296666;
        public static final int rl_ad_title = 2131296667;
        public static final int rl_middle = 2131296668;
        public static final int round_progress = 2131296669;
        public static final int sbBalance = 2131296675;
        public static final int sbSound = 2131296676;
        public static final int spDuration = 2131296712;
        public static final int spFrequency = 2131296713;
        public static final int spSampleRate = 2131296714;
        public static final int speak = 2131296716;
        public static final int successMsg = 2131296739;
        public static final int successTitle = 2131296740;
        public static final int tertiary = 2131296756;
        public static final int toolbar = 2131296778;
        public static final int toolbar_text = 2131296779;
        public static final int tvAppVersion = 2131296791;
        public static final int tvEarphone = 2131296792;
        public static final int tvLoadingText = 2131296793;
        public static final int tvPoints = 2131296794;
        public static final int tvPointsHint = 2131296795;
        public static final int tvPrivacy = 2131296796;
        public static final int tvSpeaker = 2131296797;
        public static final int tvSubtitle = 2131296798;
        public static final int tvVolume = 2131296799;
        public static final int tvVolumeLeft = 2131296800;
        public static final int tvVolumeRight = 2131296801;
        public static final int txt_privacy = 2131296802;
        public static final int webView = 2131296817;

        private id() {}
    }

    public static final class layout {
        public static final int activity_about_us = 2131492892;
        public static final int activity_change_mode = 2131492893;
        public static final int activity_exit_screen = 2131492894;
        public static final int activity_main = 2131492895;
        public static final int activity_privacy_policy = 2131492896;
        public static final int activity_speaker_cleaner = 2131492897;
        public static final int activity_speaker_test = 2131492898;
        public static final int activity_splash = 2131492899;
        public static final int activity_test_left_right_headphone = 2131492900;
        public static final int dialog_loading = 2131492919;
        public static final int dialog_premium = 2131492920;
        public static final int dialog_privacy = 2131492921;
        public static final int dialog_stop_playing = 2131492922;
        public static final int dialog_suggestion = 2131492923;
        public static final int eu_concent_layout = 2131492924;
        public static final int layout_show_medium = 2131492925;
        public static final int layout_show_small = 2131492926;

        private layout() {}
    }

    public static final class menu {
        public static final int main_menu = 2131623936;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {}
    }

    public static final class raw {
        public static final int audio_testing = 2131820546;
        public static final int both_audio = 2131820547;
        public static final int left_audio = 2131820566;
        public static final int right_audio = 2131820578;

        private raw() {}
    }

    public static final class string {
        public static final int app_name = 2131886108;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2131951623;
        public static final int ToolbarStyle = 2131952314;
        public static final int TransparentBackground = 2131952315;

        private style() {}
    }
}
