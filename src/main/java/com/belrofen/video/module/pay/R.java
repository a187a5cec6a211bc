package com.belrofen.video.module.pay;

public final class R {

  private R() {
  }

  public static final class drawable {

    public static int tab3_vip = 2131232129;
    public static int bg_member_free = 2131232128;
    public static int ai_cards_pack_top_bg = 2131230853;
    public static int avatar_pack_top_bg = 2131230858;
    public static int bg_all_plans_benefit = 2131230864;
    public static int bg_coupon_timer = 2131230879;
    public static int bg_pay_button = 2131230895;
    public static int bg_sku_discount = 2131230899;
    public static int division_line = 2131230950;
    public static int duration_pack_top_bg = 2131230951;
    public static int ic120_empty_failure = 2131231059;
    public static int ic120_empty_failure2 = 2131231060;

    public static int ic145_giftpack_illustration = 2131231075;

    public static int ic24_benefit_check = 2131231186;
    public static int ic24_benefit_check_black = 2131231187;
    public static int ic24_benefit_uncheck = 2131231188;
    public static int ic24_benefit_uncheck_black = 2131231189;

    public static int ic78_fuel_bag = 2131231536;
    public static int ic_cancel_discount_confirm = 2131231597;
    public static int ic_cancel_discount_triangle = 2131231598;

    public static int ic_free_trial_top = 2131231631;
    public static int ic_pro_tips_triangle = 2131231671;
    public static int ic_pro_v2_title = 2131231672;
    public static int ic_user_cancel_discount_off = 2131231731;
    public static int polygon_26 = 2131231838;
    public static int selector_sku_bg = 2131231955;
    public static int selector_sku_bg_v2 = 2131231956;
    public static int selector_sku_bg_v3 = 2131231957;
    public static int storage_pack_top_bg = 2131231993;

    private drawable() {
    }
  }
  public static final class id {
        public static int couponTimerView = 2131365657;
        public static int ivAllPlanIcon = 2131365654;
        public static int ivGiftpackIllustration = 2131365651;
        public static int timeViewGroup = 2131365658;
        public static int tvAIExperience = 2131365652;
        public static int tvCouponExpiredTime = 2131365659;
        public static int tvGetStarted = 2131365653;
        public static int maskView = 2131362985;
        public static int tvTips = 2131363848;

    public static int btnNetworkRetry = 2131365537;
    public static int ivNoNetworkBack = 2131365536;
    public static int imgClose = 2131362482;
    public static int viewClose = 2131365535;
    public static int llPay = 2131364387;
    public static int tvBenefitDetail = 2131365534;
    public static int ivBenefitDetail = 2131365533;
    public static int networkGroup = 2131365532;
    public static int lvNetworkLoading = 2131365531;
    public static int tvNetworkDescription = 2131365530;
    public static int ivNetworkIcon = 2131365529;
    public static int clNoNetwork = 2131365528;
    public static int viewHelper = 2131365527;
    public static int flContent = 2131362367;
    public static int groupError = 2131364262;
    public static int llError = 2131365526;
    public static int tvAutoSubTip = 2131363538;
    public static int tvHasPurchase = 2131364268;
    public static int tvPay = 2131363717;
    public static int tvExpireDate = 2131365525;
    public static int tvExpireDateTip = 2131365524;
    public static int tvHasBeanVip = 2131365523;
    public static int ivHasBeanVip = 2131365522;
    public static int clVipContent = 2131365521;
    public static int llDetails = 2131364263;
    public static int tvRight4 = 2131365520;
    public static int tvRight3 = 2131365519;
    public static int tvRight2 = 2131365518;
    public static int tvRight1 = 2131365517;
    public static int imgRight4 = 2131365516;
    public static int imgRight3 = 2131365515;
    public static int imgRight2 = 2131365514;
    public static int imgRight1 = 2131365513;
    public static int clVipMember = 2131365512;
    public static int groupTab = 2131365511;
    public static int tvRefuelingBagTab = 2131365510;
    public static int tvVipTab = 2131365509;
    public static int viewIndicatorRefueling = 2131365508;
    public static int viewIndicatorVip = 2131365507;
    public static int clSkus = 2131365506;
    public static int ivTopBg = 2131365505;
    public static int clRootLayout = 2131365504;
    public static int tvCloudTitle = 2131364265;
    public static int tvDownloadText = 2131364266;
    public static int tvGBText = 2131364267;
    public static int tvOpenThree = 2131364270;
    public static int tvQuickUpgrade = 2131364928;
    public static int tvSyncText = 2131364271;
    public static int tvTimeNumber = 2131364272;
    public static int tvTimeText = 2131364273;
    public static int ivProHeader = 2131364863;
    public static int player = 2131363114;
    public static int priceLayout = 2131364742;
    public static int spacer = 2131364755;
    public static int tvAveragePrice = 2131364743;
    public static int tvBadge = 2131364864;
    public static int tvRecommend = 2131364744;
    public static int benefitsShadowLayout = 2131364449;
    public static int btnBuy = 2131364540;
    public static int btnSubscribeNow = 2131364517;
    public static int imgBg = 2131362481;
    public static int imgVip = 2131364564;
    public static int ivBenefit = 2131364542;
    public static int tipsGroup = 2131364519;
    public static int tvAgree = 2131363523;
    public static int tvExtraTips = 2131364520;
    public static int tv_desc = 2131364541;

    public static int agreementLayout = 2131361904;

    public static int benefitsCarouselView = 2131361960;

    public static int benefitsLayout = 2131361961;

    public static int benefitsView = 2131361964;

    public static int bgSkuCard = 2131361966;

    public static int bgView = 2131361967;

    public static int btnBuyDuration = 2131361994;

    public static int btnBuyStorage = 2131361995;

    public static int btnJoinNow = 2131362005;

    public static int btnPay = 2131362010;

    public static int btnPurchase = 2131362012;

    public static int btnRetry = 2131362014;

    public static int btnSure = 2131362019;

    public static int btnWait = 2131362024;

    public static int ckTVTop = 2131362090;

    public static int ckbShowAgain = 2131362091;

    public static int ckb_show_again = 2131362092;

    public static int clSkuBenefit = 2131362116;

    public static int contentGroup = 2131362166;

    public static int contentLayout = 2131362167;

    public static int divider = 2131362216;

    public static int divider_end = 2131362219;

    public static int divider_start = 2131362220;

    public static int dot1 = 2131362221;

    public static int dot2 = 2131362222;

    public static int dot3 = 2131362223;

    public static int dot4 = 2131362224;

    public static int durationLayout = 2131362236;

    public static int errorGroup = 2131362255;

    public static int flLayout = 2131362374;

    public static int flUserCancelOff = 2131362391;

    public static int gifLoading = 2131362414;

    public static int groupExtra = 2131362426;

    public static int image_head = 2131362473;

    public static int ivBack = 2131362556;

    public static int ivClose = 2131362575;

    public static int ivCouponClock = 2131362582;

    public static int ivDesc = 2131362589;

    public static int ivDurationHelp = 2131362594;

    public static int ivError = 2131362602;

    public static int ivErrorIcon = 2131362603;

    public static int ivHelp = 2131362618;

    public static int ivIcon = 2131362622;

    public static int ivImage = 2131362623;

    public static int ivOnlineSupport = 2131362653;

    public static int ivPlaceholderView = 2131362664;

    public static int ivTopBgPic = 2131362721;

    public static int ivTriangle = 2131362728;

    public static int ivUpgrade = 2131362734;

    public static int ivVipIcon = 2131362747;

    public static int ivVipType = 2131362749;

    public static int llBottomButton = 2131362881;

    public static int llSkuPrice = 2131362909;

    public static int loadingErrorLayout = 2131362947;

    public static int lvLoading = 2131362960;

    public static int payAgreementLayout = 2131363104;

    public static int pbDuration = 2131363105;

    public static int playerView = 2131363118;

    public static int rvBenefits = 2131363201;

    public static int scrollView = 2131363253;

    public static int skuBenefitGroup = 2131363333;

    public static int skuBgView = 2131363334;

    public static int skusLayout = 2131363336;

    public static int space = 2131363347;

    public static int topBgView = 2131363483;

    public static int topSpace = 2131363485;

    public static int tvAICardsTip = 2131363501;

    public static int tvAllPlans = 2131363525;

    public static int tvAppName = 2131363530;

    public static int tvAutoRenewTips = 2131363537;

    public static int tvBindMobile = 2131363547;

    public static int tvBubble = 2131363554;

    public static int tvDesc = 2131363589;

    public static int tvDiscount = 2131363596;

    public static int tvError = 2131363611;

    public static int tvErrorText = 2131363612;

    public static int tvExpiredTime = 2131363617;

    public static int tvExtraDesc = 2131363623;

    public static int tvFunctionName = 2131363632;

    public static int tvHour = 2131363647;

    public static int tvMinute = 2131363679;

    public static int tvMoreDetails = 2131363688;

    public static int tvName = 2131363695;

    public static int tvOriginalPrice = 2131363712;

    public static int tvOthers = 2131363714;

    public static int tvPrice = 2131363729;

    public static int tvPriceUnit = 2131363730;

    public static int tvRefuelingAvatar = 2131363754;

    public static int tvRefuelingBagTip = 2131363756;

    public static int tvRefuelingSpace = 2131363758;

    public static int tvRefuelingTime = 2131363759;

    public static int tvSecond = 2131363781;

    public static int tvSku = 2131363792;

    public static int tvSkuDesc = 2131363793;

    public static int tvSkuName = 2131363794;

    public static int tvSkuPrice = 2131363795;

    public static int tvSubtitle = 2131363813;

    public static int tvSubtitleDesc = 2131363814;

    public static int tvText = 2131363832;

    public static int tvTitle = 2131363849;

    public static int tvTotalDuration = 2131363854;

    public static int tvUnlimitedDuration = 2131363866;

    public static int tvUsedDuration = 2131363877;

    public static int tvUserCancelDiscountOff = 2131363880;

    public static int tvUserId = 2131363882;

    public static int tvValue = 2131363886;

    public static int tvVideoExportDuration = 2131363893;

    public static int tvVipLabel = 2131363904;

    public static int viewTabBg = 2131364136;

    private id() {

    }
  }
  public static final class layout {
        public static int activity_pro_plans = 2131558485;
        public static int activity_pro_plans_v2 = 2131558490;
        public static int activity_talking_photo_pay = 2131558502;

    public static int activity_member_pay = 2131559296;
    public static int activity_cloud_storage = 2131559104;
    public static int activity_pro = 2131558487;
    public static int activity_pro_v2 = 2131558489;
    public static int dialog_privilege_pack = 2131558536;
    public static int dialog_quick_open_vip = 2131558537;
    public static int item_member_sku = 2131558630;

    public static int activity_ai_cards_plan = 2131558432;

    public static int activity_all_plans = 2131558448;

    public static int activity_avatar_plan = 2131558451;

    public static int activity_benefit = 2131558453;

    public static int activity_fuel_pack = 2131558472;

    public static int activity_main_plan = 2131558475;

    public static int activity_plans = 2131558488;

    public static int activity_vip_details = 2131558512;

    public static int dialog_cancel_discount_confirm = 2131558557;

    public static int dialog_cancel_pay_discount = 2131558558;

    public static int dialog_free_trial = 2131558587;

    public static int dialog_quick_buy_package = 2131558609;

    public static int dialog_quick_subscribe = 2131558610;

    public static int fragment_avatar_pack = 2131558655;

    public static int fragment_space_pack = 2131558718;

    public static int fragment_time_pack = 2131558736;

    public static int item_avatar_fuel_pack = 2131558773;

    public static int item_benefit = 2131558776;

    public static int item_benefit_all_plans = 2131558777;

    public static int item_benefit_all_plans_v2 = 2131558778;

    public static int item_benefit_grid = 2131558780;

    public static int item_benefits_carousel = 2131558781;

    public static int item_fuel_pack = 2131558803;

    public static int item_fuel_pack_v2 = 2131558806;

    public static int item_sku = 2131558864;

    public static int item_sku_v2 = 2131558865;

    public static int item_sku_v3 = 2131558866;

    public static int item_sku_v4 = 2131558867;

    public static int item_vip_details_benefit = 2131558888;

    public static int layout_coupon_timer = 2131558894;

    public static int layout_error = 2131558899;

    public static int layout_pro_error = 2131558908;

    public static int layout_pro_footer = 2131558909;

    private layout() {
    }
  }
  public static final class string {

    public static int app_name = 2131951838;

    private string() {
    }
  }
  public static final class style {

    public static int MemberTabText = 2132017505;

    private style() {
    }
  }
}
