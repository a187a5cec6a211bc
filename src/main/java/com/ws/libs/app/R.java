package com.ws.libs.app;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int anim_bottom_fade_in = 2130968588;

    public static int anim_bottom_fade_out = 2130968589;

    public static int anim_bottom_in = 2130968590;

    public static int anim_bottom_out = 2130968591;

    public static int anim_bottom_slow_in = 2130968592;

    public static int anim_bottom_slow_out = 2130968593;

    public static int anim_center_explode_fade_in = 2130968594;

    public static int anim_center_explode_fade_out = 2130968595;

    public static int anim_center_explode_in = 2130968596;

    public static int anim_center_explode_out = 2130968597;

    public static int anim_center_fade_in = 2130968598;

    public static int anim_center_fade_out = 2130968599;

    public static int anim_left_slide_fade_in = 2130968611;

    public static int anim_left_slide_fade_out = 2130968612;

    public static int anim_no_anim = 2130968613;

    public static int anim_right_slide_fade_in = 2130968614;

    public static int anim_right_slide_in = 2130968615;

    public static int anim_right_slide_out = 2130968616;

    public static int anim_top_slide_in = 2130968618;

    public static int anim_top_slide_out = 2130968619;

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
