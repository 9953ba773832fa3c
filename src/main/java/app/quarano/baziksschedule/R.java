package app.quarano.baziksschedule;

public final class R {

    private R() {}

    // ── Layouts ───────────────────────────────────────────────────────────────
    public static final class layout {
        // Activities
        public static int activity_main              = 0x7f0b001f;
        public static int activity_schedule          = 0x7f0b0023;
        public static int activity_measurement       = 0x7f0b0020;
        public static int activity_delivery          = 0x7f0b001c;
        public static int activity_installation      = 0x7f0b001e;
        public static int activity_production        = 0x7f0b0021;
        public static int activity_production_list   = 0x7f0b0022;
        public static int activity_employee_list     = 0x7f0b001d;
        public static int activity_settings          = 0x7f0b0024;
        // List items
        public static int item_order                 = 0x7f0b003c;
        public static int item_measurement           = 0x7f0b0039;
        public static int item_measurement_header    = 0x7f0b003a;
        public static int item_production            = 0x7f0b003d;
        public static int item_mounting              = 0x7f0b003b;
        public static int item_employee              = 0x7f0b0038;
        public static int item_task                  = 0x7f0b003e;
        public static int item_work                  = 0x7f0b0041;
        public static int item_driver_header         = 0x7f0b0037;
        public static int item_team_header           = 0x7f0b003f;
        public static int item_trip_header           = 0x7f0b0040;
        private layout() {}
    }

    // ── Drawables ─────────────────────────────────────────────────────────────
    public static final class drawable {
        public static int start                       = 0x7f0700e7;
        public static int logo123                     = 0x7f07009e;
        public static int ic_launcher_background      = 0x7f070091;
        public static int ic_launcher_foreground      = 0x7f070092;
        public static int ic_truck                    = 0x7f07009c;
        public static int ic_notification             = 0x7f07009a;
        private drawable() {}
    }

    // ── Mipmaps ───────────────────────────────────────────────────────────────
    public static final class mipmap {
        public static int ic_launcher                 = 0x7f0d0000;
        public static int ic_launcher_foreground      = 0x7f0d0001;
        public static int ic_launcher_round           = 0x7f0d0002;
        private mipmap() {}
    }

    // ── IDs ───────────────────────────────────────────────────────────────────
    public static final class id {
        public static int tvProfile                   = 0x7f080229;
        public static int btnSettings                 = 0x7f08006f;
        public static int tvFirstLaunchHint           = 0x7f08020a;
        public static int layoutServerIp              = 0x7f080105;
        public static int etServerIp                  = 0x7f0800c9;
        public static int layoutServerPort            = 0x7f080106;
        public static int etServerPort                = 0x7f0800ca;
        public static int layoutCrmLogin              = 0x7f080102;
        public static int etCrmLogin                  = 0x7f0800c7;
        public static int layoutCrmPassword           = 0x7f080103;
        public static int etCrmPassword               = 0x7f0800c8;
        public static int tvPreviewLabel              = 0x7f080227;
        public static int tvPreviewUrl                = 0x7f080228;
        public static int btnMeasurementDone          = 0x7f08006a;
        public static int btnToday                    = 0x7f080070;
        public static int btnTomorrow                 = 0x7f080071;
        public static int btnMeasurements             = 0x7f08006b;
        public static int btnDelivery                 = 0x7f080065;
        public static int btnInstallation             = 0x7f080069;
        public static int btnFuture                   = 0x7f080067;
        public static int btnProduction               = 0x7f08006d;
        public static int btnEmployee                 = 0x7f080066;
        public static int btnNotificationSettings     = 0x7f08006c;
        public static int btnSave                     = 0x7f08006e;
        public static int recyclerView                = 0x7f080187;
        public static int emptyState                  = 0x7f0800c1;
        public static int emptyLayout                 = 0x7f0800c0;
        public static int tvTitle                     = 0x7f080230;
        public static int tvSubtitle                  = 0x7f08022b;
        public static int tvOrderNumber               = 0x7f080224;
        public static int tvClient                    = 0x7f080203;
        public static int tvAddress                   = 0x7f080202;
        public static int tvDriverName                = 0x7f080205;
        public static int tvPhone                     = 0x7f080226;
        public static int tvTeamName                  = 0x7f08022f;
        public static int tvWorkName                  = 0x7f080234;
        public static int tvWorkQuantity              = 0x7f080235;
        public static int tvWorkTotal                 = 0x7f080236;
        public static int btnGoToSettings             = 0x7f080068;
        public static int tvTripHeader                = 0x7f080232;
        public static int tvEmpty                     = 0x7f080206;
        public static int tvMeasurementStatus      = 0x7f080216;
        public static int tvMeasurementCost        = 0x7f080212;
        public static int tvMeasurementClient      = 0x7f080211;
        public static int tvMeasurementPhone       = 0x7f080215;
        public static int tvMeasurementAddress     = 0x7f080210;
        public static int tvMeasurementDate        = 0x7f080213;
        public static int tvMeasurementNote        = 0x7f080214;
        public static int tvMeasurerName           = 0x7f080217;
        public static int tvMountingStatus         = 0x7f080220;
        public static int tvMountingOrderNumber    = 0x7f08021e;
        public static int tvMountingClient         = 0x7f080219;
        public static int tvMountingPhone          = 0x7f08021f;
        public static int tvMountingAddress        = 0x7f080218;
        public static int tvMountingFloor          = 0x7f08021c;
        public static int tvMountingDate           = 0x7f08021b;
        public static int tvMountingComment        = 0x7f08021a;
        public static int tvEmptyTitle             = 0x7f080209;
        public static int tvEmptySubtitle          = 0x7f080208;
        public static int tvHeaderTitle            = 0x7f08020d;
        public static int tvHeaderSubtitle         = 0x7f08020c;
        public static int divider                  = 0x7f0800ad;
        public static int progressBar              = 0x7f080181;
        public static int tvTaskAddress            = 0x7f08022c;
        public static int tvTaskUnloading          = 0x7f08022e;
        public static int tvTaskDescription        = 0x7f08022d;
        public static int tvEmptyEmoji             = 0x7f080207;
        public static int tvStatus                 = 0x7f08022a;
        public static int tvComment                = 0x7f080204;
        public static int tvItems                  = 0x7f08020e;
        public static int tvFloor                  = 0x7f08020b;
        public static int tvMountingItems          = 0x7f08021d;
        public static int tvLamination             = 0x7f08020f;
        public static int tvPainting               = 0x7f080225;
        public static int tvTrip                   = 0x7f080231;
        public static int tvUnloading              = 0x7f080233;
        public static int switchNotifyMeasurements = 0x7f0801ce;
        public static int switchNotifyDelivery     = 0x7f0801cd;
        public static int switchNotifyMounting     = 0x7f0801cf;
        public static int switchNotifyProduction   = 0x7f0801d0;
        public static int tvNotificationStatus     = 0x7f080221;
        public static int tvNotifyCategoriesTitle  = 0x7f080223;
        public static int tvNotificationTitle      = 0x7f080222;
        public static int layoutPaintLamination    = 0x7f080104;
        private id() {}
    }

    // ── Strings ───────────────────────────────────────────────────────────────
    public static final class string {
        public static int app_name = 0x7f0f001c;
        private string() {}
    }

    // ── Styles and Themes ─────────────────────────────────────────────────────
    public static final class style {
        public static int Theme_BaziksSchedule   = 0x7f100221;
        private style() {}
    }

    // ── Colors ────────────────────────────────────────────────────────────────
    public static final class color {
        public static int black                   = 0x7f050021;
        public static int white                   = 0x7f05030c;
        public static int purple_200              = 0x7f0502f9;
        public static int purple_500              = 0x7f0502fa;
        public static int purple_700              = 0x7f0502fb;
        public static int teal_200                = 0x7f050308;
        public static int teal_700                = 0x7f050309;
        public static int ic_launcher_background  = 0x7f050060;
        private color() {}
    }

    // ── XML ───────────────────────────────────────────────────────────────────
    public static final class xml {
        public static int data_extraction_rules   = 0x7f120001;
        public static int backup_rules            = 0x7f120000;
        private xml() {}
    }
}
