package com.ws.libs.app;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int anim_bottom_fade_in = 2130771980;

    public static int anim_bottom_fade_out = 2130771981;

    public static int anim_bottom_in = 2130771982;

    public static int anim_bottom_out = 2130771983;

    public static int anim_bottom_slow_in = 2130771984;

    public static int anim_bottom_slow_out = 2130771985;

    public static int anim_center_explode_fade_in = 2130771986;

    public static int anim_center_explode_fade_out = 2130771987;

    public static int anim_center_explode_in = 2130771988;

    public static int anim_center_explode_out = 2130771989;

    public static int anim_center_fade_in = 2130771990;

    public static int anim_center_fade_out = 2130771991;

    public static int anim_left_slide_fade_in = 2130772003;

    public static int anim_left_slide_fade_out = 2130772004;

    public static int anim_no_anim = 2130772005;

    public static int anim_right_slide_fade_in = 2130772006;

    public static int anim_right_slide_in = 2130772007;

    public static int anim_right_slide_out = 2130772008;

    public static int anim_top_slide_in = 2130772010;

    public static int anim_top_slide_out = 2130772011;

    private anim() {
    }
  }

  public static final class color {
    public static int white = 2131100555;

    private color() {
    }
  }

  public static final class string {
    public static int app_name = 2131951838;

    private string() {
    }
  }
}
