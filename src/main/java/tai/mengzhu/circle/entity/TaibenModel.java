/*
 * Persistable note record whose string fields never hold null; its equality and hash depend only
 * on id.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class TaibenModel extends LitePalSupport {

  private long id;
  /**
   * Defaults to empty strings so the getters return non-null values before any setter runs; the
   * setters throw on null to keep that rule.
   */
  private String title = "", content = "", time = "";

  public TaibenModel() {
  }

  public final long getId() {
    return id;
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final String getTitle() {
    return title;
  }

  public final void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "title");
    this.title = title;
  }

  public final String getContent() {
    return content;
  }

  public final void setContent(String content) {
    Intrinsics.checkNotNullParameter(content, "content");
    this.content = content;
  }

  public final String getTime() {
    return time;
  }

  public final void setTime(String time) {
    Intrinsics.checkNotNullParameter(time, "time");
    this.time = time;
  }

  public int hashCode() {
    return Long.valueOf(this.id).hashCode();
  }

  /**
   * Compares ids only: two unsaved instances, both with id 0, are equal even if their titles
   * differ, and hashCode matches this by hashing id alone.
   */
  public boolean equals(Object other) {
    return other != null && other instanceof TaibenModel && ((TaibenModel) other).id == this.id;
  }
}
