package com.example.lib_aixiutudata;

public final class R {
  private R() {
  }
}
