package com.belrofen.video.module.ai.dialogue;

public final class R {
	private R() {}

	public static final class drawable {
		public static int bg_ai_generate_bottom = 2131230862;
		public static int bg_ai_generate_input = 2131230863;
		public static int ic_ai_dialogue_female = 2131231551;
		public static int ic_ai_dialogue_female_white = 2131231552;
		public static int ic_ai_dialogue_gender_arrow_down = 2131231553;
		public static int ic_ai_dialogue_gender_switch = 2131231554;
		public static int ic_ai_dialogue_item_message_arrow_down_left = 2131231555;
		public static int ic_ai_dialogue_item_message_arrow_down_right = 2131231556;
		public static int ic_ai_dialogue_male = 2131231557;
		public static int ic_ai_dialogue_male_white = 2131231558;
		public static int ic_ai_dialogue_msg_edit = 2131231559;
		public static int ic_ai_dialogue_msg_failure = 2131231560;
		public static int ic_ai_dialogue_play = 2131231561;
		public static int ic_ai_dialogue_save_album = 2131231562;
		public static int ic_ai_dialogue_video_delete = 2131231563;
		public static int ic_ai_generate_clear_his = 2131231565;
		public static int ic_ai_generate_feedback = 2131231566;
		public static int ic_ai_generate_send = 2131231567;
		public static int ic_ai_network_error = 2131231568;
		public static int ic_ai_video_generate_entry = 2131231586;
		private drawable() {}
	}

	public static final class id {
		public static int bcl_success = 2131361956;
		public static int bl_delete = 2131361972;
		public static int btnBack = 2131361992;
		public static int btn_clear_his = 2131362034;
		public static int btn_feed_back = 2131362041;
		public static int btn_publish = 2131362048;
		public static int btn_save_album = 2131362050;
		public static int btn_submit = 2131362051;
		public static int cl_container = 2131362131;
		public static int cl_edit_container = 2131362133;
		public static int cl_failure_container = 2131362134;
		public static int cl_input_container = 2131362137;
		public static int cl_loading = 2131362139;
		public static int delete_group = 2131362195;
		public static int etType = 2131362275;
		public static int et_input = 2131362278;
		public static int et_product_suggestion = 2131362279;
		public static int exporting_container = 2131362337;
		public static int failure_container = 2131362341;
		public static int fbLType = 2131362344;
		public static int fl_template = 2131362397;
		public static int gender_container = 2131362411;
		public static int item_female = 2131362519;
		public static int item_male = 2131362522;
		public static int ivAIGenerateTip = 2131362527;
		public static int ivClose = 2131362575;
		public static int iv_arrow_left = 2131362769;
		public static int iv_arrow_left_1 = 2131362770;
		public static int iv_arrow_left_2 = 2131362771;
		public static int iv_cover = 2131362784;
		public static int iv_delete = 2131362789;
		public static int iv_edit = 2131362790;
		public static int iv_edit_des = 2131362791;
		public static int iv_failure = 2131362793;
		public static int iv_gender = 2131362794;
		public static int iv_network_error = 2131362805;
		public static int iv_publish = 2131362822;
		public static int iv_robot = 2131362824;
		public static int iv_save_album = 2131362833;
		public static int iv_send = 2131362835;
		public static int ll_container = 2131362922;
		public static int ll_network_error = 2131362928;
		public static int lv_loading = 2131362962;
		public static int normal_group = 2131363076;
		public static int processing_container = 2131363129;
		public static int progress = 2131363130;
		public static int rv_dialogue = 2131363224;
		public static int success_container = 2131363404;
		public static int sv = 2131363408;
		public static int tvAIGenerateTip = 2131363502;
		public static int tvContent = 2131363576;
		public static int tvProgress = 2131363738;
		public static int tvTitle = 2131363849;
		public static int tvTypeTitle = 2131363862;
		public static int tvUserText = 2131363883;
		public static int tvUserTitle = 2131363884;
		public static int tv_delete = 2131363944;
		public static int tv_failure = 2131363950;
		public static int tv_loading = 2131363961;
		public static int tv_message = 2131363962;
		public static int tv_product_suggestion = 2131363969;
		public static int tv_publish = 2131363971;
		public static int tv_save_album = 2131363985;
		public static int tv_suggestion_limit = 2131363994;
		public static int tv_task_title = 2131363997;
		public static int tv_tips = 2131364000;
		public static int v_line = 2131364052;
		private id() {}
	}

	public static final class layout {
		public static int activity_ai_dialogue = 2131558433;
		public static int activity_ai_dialogue_feedback = 2131558434;
		public static int dialog_ai_dialogue_progress = 2131558546;
		public static int item_ai_dialogue_item_exporting = 2131558751;
		public static int item_ai_dialogue_item_failure = 2131558752;
		public static int item_ai_dialogue_item_processing = 2131558753;
		public static int item_ai_dialogue_item_success = 2131558754;
		public static int item_ai_dialogue_message = 2131558755;
		public static int item_ai_dialogue_message_tips = 2131558756;
		public static int item_ai_dialogue_send_message = 2131558757;
		public static int item_ai_dialogue_template = 2131558758;
		public static int popup_ai_dialogue_gender_selector = 2131558990;
		private layout() {}
	}
}
