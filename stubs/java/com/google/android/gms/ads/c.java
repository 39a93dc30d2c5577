// Stand-in for the ads SDK (an ad service).
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** An ad request, made by its builder a. */
public final class c {
  public Date birthday;
  public int gender;
  public final Set<String> keywords = new LinkedHashSet<>();
  public Location location;
  public final Set<String> testDevices = new LinkedHashSet<>();
  /** null while unspecified. */
  public Boolean childDirected;
  public boolean designedForFamilies;
  public final Map<Class<?>, Bundle> extras = new HashMap<>();

  public static final class a {
    private final c request = new c();

    public a a(Date birthday) {
      request.birthday = birthday;
      return this;
    }

    public a a(int gender) {
      request.gender = gender;
      return this;
    }

    public a a(String keyword) {
      request.keywords.add(keyword);
      return this;
    }

    public a a(Location location) {
      request.location = location;
      return this;
    }

    public a b(String testDevice) {
      request.testDevices.add(testDevice);
      return this;
    }

    public a a(boolean childDirected) {
      request.childDirected = childDirected;
      return this;
    }

    public a b(boolean designedForFamilies) {
      request.designedForFamilies = designedForFamilies;
      return this;
    }

    public a a(Class<?> adapter, Bundle extras) {
      request.extras.put(adapter, extras);
      return this;
    }

    /**
     * This returns the same request each time, so later builder calls still change a request
     * already built; the SDK's build makes a new request each time.
     */
    public c a() {
      return request;
    }
  }
}
