package com.peltelio.app;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int ic_peltelio_logo = 0x7f04001d;
        public static int ic_chikaclinic_logo  = 0x7f04001c;
        public static int chikaclinic_icon     = 0x7f040000;
    }

    public static final class string {
        private string() {}
        public static int app_name              = 0x7f0a0001;
        public static int splash_text           = 0x7f0a0073;
        public static int app_tagline           = 0x7f0a0002;
        public static int splash_subtext        = 0x7f0a0072;
        public static int i_am_a_doctor         = 0x7f0a0027;
        public static int doctor_subtitle       = 0x7f0a0021;
        public static int i_am_a_patient        = 0x7f0a0028;
        public static int patient_subtitle      = 0x7f0a006d;
        public static int who_are_you           = 0x7f0a007c;
        public static int login_welcome         = 0x7f0a002b;
        public static int enter_mobile_number   = 0x7f0a0026;
        public static int continue_as_guest     = 0x7f0a001e;
        public static int otp_verification      = 0x7f0a006c;
        public static int otp_helper_text       = 0x7f0a006b;
        public static int verify_otp            = 0x7f0a007b;
        public static int resend_otp            = 0x7f0a0070;
        public static int offline_banner_text   = 0x7f0a0069;
        public static int no_internet_title     = 0x7f0a0066;
        public static int no_internet_msg       = 0x7f0a0065;
        public static int subscription_expired_msg = 0x7f0a0075;
        public static int empty_doctors         = 0x7f0a0024;
        public static int empty_appointments    = 0x7f0a0023;
        public static int empty_reviews         = 0x7f0a0025;
    }

    public static final class color {
        private color() {}
        public static int primary_blue        = 0x7f020013;
        public static int primary_blue_dark   = 0x7f020014;
        public static int primary_blue_light  = 0x7f020015;
        public static int secondary_green     = 0x7f020016;
        public static int secondary_green_light = 0x7f020017;
        public static int surface_light       = 0x7f020019;
        public static int surface_dark        = 0x7f020018;
        public static int text_primary        = 0x7f02001a;
        public static int text_secondary      = 0x7f02001b;
        public static int error_red           = 0x7f02000f;
        public static int error_red_light     = 0x7f020010;
        public static int warning_amber       = 0x7f02001e;
        public static int warning_amber_light = 0x7f02001f;
    }

    public static final class style {
        private style() {}
        public static int Theme_PelteLio = 0x7f0b0008;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules               = 0x7f0d0000;
        public static int data_extraction_rules      = 0x7f0d0001;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher       = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;
    }
}
