package com.belrofen.video.module.project;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorStress = 2131099716;
        public static int white = 2131100555;
        public static int white_t8f = 2131100565;
    }

    public static final class drawable {
        private drawable() {}

        public static int progressbar_bg = 2131231846;
        public static int shape_config_bk = 2131231972;
        public static int shape_indicator_project = 2131231976;
        public static int shape_space_layout = 2131231984;
    }

    public static final class id {
        private id() {}

        public static int backBtn = 2131361949;
        public static int btnEmpty = 2131361999;
        public static int btnExpandNow = 2131362001;
        public static int btn_submit = 2131362051;
        public static int clItemView = 2131362107;
        public static int etFeedback = 2131362261;
        public static int etFeedbackLimit = 2131362262;
        public static int flProgress = 2131362381;
        public static int flStateView = 2131362386;
        public static int flexboxLayout = 2131362400;
        public static int groupPlatform = 2131362428;
        public static int ivAIGenerateTip = 2131362527;
        public static int ivClose = 2131362575;
        public static int ivEmpty = 2131362601;
        public static int ivFacebook = 2131362607;
        public static int ivInstagram = 2131362627;
        public static int ivLike = 2131362633;
        public static int ivMore = 2131362647;
        public static int ivNetworkError = 2131362651;
        public static int ivPlatform = 2131362665;
        public static int ivPlay = 2131362666;
        public static int ivSelect = 2131362686;
        public static int ivStatusBk = 2131362692;
        public static int ivThumb = 2131362715;
        public static int ivTiktok = 2131362717;
        public static int ivTipClose = 2131362718;
        public static int ivUnLike = 2131362733;
        public static int ivWhatApp = 2131362756;
        public static int ivYoutube = 2131362757;
        public static int iv_loading = 2131362802;
        public static int line0 = 2131362862;
        public static int line1 = 2131362863;
        public static int line2 = 2131362864;
        public static int lineRelease = 2131362869;
        public static int lineRename = 2131362870;
        public static int llAvatarTip = 2131362879;
        public static int lyDone = 2131362967;
        public static int llEmpty = 2131362886;
        public static int llEnd = 2131362889;
        public static int llGenerating = 2131362895;
        public static int llNetworkError = 2131362899;
        public static int llProgress = 2131362903;
        public static int loadingView = 2131362948;
        public static int lvLoading = 2131362960;
        public static int lyRetry = 2131362969;
        public static int lyTip = 2131362977;
        public static int lyVerGenerating = 2131362978;
        public static int player = 2131363114;
        public static int progress = 2131363130;
        public static int refreshLayout = 2131363167;
        public static int rv1 = 2131363196;
        public static int seekBar = 2131363280;
        public static int stateScrollView = 2131363388;
        public static int tvAIGenerateTip = 2131363502;
        public static int tvAccelerate = 2131363516;
        public static int tvCancel = 2131363560;
        public static int tvCopy = 2131363578;
        public static int tvDatetime = 2131363586;
        public static int tvDelete = 2131363587;
        public static int tvDuration = 2131363600;
        public static int tvDurationNum = 2131363602;
        public static int tvEmpty = 2131363607;
        public static int tvExportDuration = 2131363619;
        public static int tvGenerateFailure = 2131363635;
        public static int tvGenerateSuccess = 2131363636;
        public static int tvGenerating = 2131363637;
        public static int tvGoVideo = 2131363642;
        public static int tvInfo = 2131363651;
        public static int tvPlayedProgress = 2131363726;
        public static int tvProgress = 2131363738;
        public static int tvPublish = 2131363744;
        public static int tvReason = 2131363746;
        public static int tvRename = 2131363766;
        public static int tvRetry = 2131363771;
        public static int tvSave = 2131363776;
        public static int tvSmallProgress = 2131363796;
        public static int tvSpaceSize = 2131363797;
        public static int tvStorageSpace = 2131363808;
        public static int tvTipContent = 2131363846;
        public static int tvTitle = 2131363849;
        public static int tvTitleBar = 2131363850;
        public static int tvTotalProgress = 2131363855;
        public static int tvUpdate = 2131363867;
        public static int tvVerDuration = 2131363887;
        public static int tv_network_error = 2131363965;
        public static int tv_retry = 2131363979;
        public static int vLine1 = 2131364030;
        public static int vLine2 = 2131364031;
        public static int viewDivider = 2131364084;
        public static int viewMask = 2131364111;
        public static int viewSelectStroke = 2131364128;
        public static int viewSwitcher = 2131364135;
        public static int viewUnableSelect = 2131364148;
        public static int vwBk = 2131364173;
        public static int vwRelease = 2131364178;
        public static int vwSave = 2131364179;
    }

    public static final class layout {
        private layout() {}

        public static int activity_video_preview = 2131558510;
        public static int dialog_preview_video_feedback = 2131558603;
        public static int fragment_project_config = 2131558702;
        public static int fragment_project_list = 2131558703;
        public static int fragment_space_info = 2131558717;
        public static int fragment_video_config = 2131558737;
        public static int fragment_video_list = 2131558738;
        public static int list_bottom_item = 2131558916;
        public static int project_list_item = 2131559007;
        public static int video_done_toast = 2131559063;
        public static int video_list_item = 2131559064;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic24_edit_loading = 2131755011;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131951838;
    }

    public static final class dimen {
        private dimen() {}

        public static int padding_size_10 = 2131166002;
        public static int padding_size_4 = 2131166004;
        public static int padding_size_5 = 2131166005;
        public static int padding_size_6 = 2131166006;
    }

    public static final class style {
        private style() {}

        public static int BottomSheetDialog = 2132017438;
        public static int ProjectTabTextStyle = 2132017559;
        public static int bottomSheetStyleWrapper = 2132018360;
    }
}
