package com.ws.libs.nle;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int progress_style_1 = 2131231843;

    public static int progress_style_2 = 2131231844;

    public static int progress_style_3 = 2131231845;

    private drawable() {
    }
  }

  public static final class string {
    public static int app_name = 2131951838;

    private string() {
    }
  }
}
