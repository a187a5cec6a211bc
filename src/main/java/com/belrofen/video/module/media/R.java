package com.belrofen.video.module.media;

public final class R {

  private R() {
  }

  public static final class attr {
    public static int fitType = 2130772770;

    public static int updateDelayTime = 2130773958;

    public static int useController = 2130773961;

    private attr() {
    }
  }
  public static final class id {

    public static int fitCenter = 2131362355;

    public static int fitHeight = 2131362357;

    public static int fitWidth = 2131362360;

    public static int fitXY = 2131362361;

    public static int playerView = 2131363118;

    public static int zoom = 2131364208;

    private id() {
    }
  }
  public static final class layout {

    public static int view_player = 2131559071;

    private layout() {
    }
  }
  public static final class styleable {

    public static int[] PlayerBox = {
      2130772770, 2130773958, 2130773961
    };

    public static int PlayerBox_fitType = 0;

    public static int PlayerBox_updateDelayTime = 1;

    public static int PlayerBox_useController = 2;

    private styleable() {
    }
  }
}
