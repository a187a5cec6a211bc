package com.belrofen.video.i18n.module.promotions;

public final class R {
	private R() {}

	public static final class string {
		public static int app_name = 2131951838;
		private string() {}
	}
}
