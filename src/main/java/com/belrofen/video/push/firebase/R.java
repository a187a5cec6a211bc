package com.belrofen.video.push.firebase;

public final class R {

  private R() {
  }
}
