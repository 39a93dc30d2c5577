/*
 * An immutable record of one request's targeting. The adapter reads it through the getters when it
 * builds the SDK request, and NativeAdOptions copies it whole.
 */
package unnamed;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/** The host's targeting for one request; childDirectedTreatment is -1 (unspecified), 0 or 1. */
public class TargetingParams {
  private final Date birthday;
  private final int gender;
  /**
   * May be null; the tests then find an empty keyword set on the request.
   */
  private final Set<String> keywords;
  private final Location location;
  /**
   * When true, the request in the tests carries one test device; otherwise it carries none.
   */
  private final boolean testing;
  /**
   * In the tests -1 leaves the request's child-directed flag null, 0 gives false and 1 gives true.
   */
  private final int childDirectedTreatment;
  private final boolean designedForFamilies;

  public TargetingParams(Date birthday, int gender, Set<String> keywords, Location location, boolean testing,
      int childDirectedTreatment, boolean designedForFamilies) {
    this.birthday = birthday;
    this.gender = gender;
    this.keywords = keywords;
    this.location = location;
    this.testing = testing;
    this.childDirectedTreatment = childDirectedTreatment;
    this.designedForFamilies = designedForFamilies;
  }

  public Date getBirthday() {
    return birthday;
  }

  public int getGender() {
    return gender;
  }

  public Set<String> getKeywords() {
    return keywords;
  }

  public Location getLocation() {
    return location;
  }

  public boolean isTesting() {
    return testing;
  }

  public int getChildDirectedTreatment() {
    return childDirectedTreatment;
  }

  public boolean isDesignedForFamilies() {
    return designedForFamilies;
  }
}
