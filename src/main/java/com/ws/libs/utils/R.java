package com.ws.libs.utils;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131099689;

    public static int darkBackground = 2131099746;

    public static int darkBackgroundContent = 2131099747;

    public static int white = 2131100555;

    private color() {
    }
  }

  public static final class drawable {
    public static int toast_custom_bg = 2131231995;

    private drawable() {
    }
  }

  public static final class id {
    public static int content = 2131362163;

    private id() {
    }
  }

  public static final class layout {
    public static int layout_custom_toast_light = 2131558643;
    public static int layout_custom_toast = 2131558895;

    private layout() {
    }
  }

  public static final class string {
    public static int app_name = 2131951838;

    private string() {
    }
  }
}
