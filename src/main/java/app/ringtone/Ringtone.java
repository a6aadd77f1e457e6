/*
 * Holds one choosable sound: its display name, a playable Uri, a selected flag, an id and an
 * English name. The uri and selected fields are mutable. equals and hashCode cover all five
 * fields, so changing uri or selected also changes equality and the hash code. Keep that in mind
 * before storing instances in hashed collections or comparing them over time.
 */
package app.ringtone;

import android.net.Uri;

public final class Ringtone {
   public final String name;
   public Uri uri;
   public boolean selected;
   public final int id;
   public final String nameEn;

   // Bit 8 of defaults keeps id at -1, bit 16 leaves nameEn empty
   public Ringtone(String name, Uri uri, int id, String nameEn, int defaults) {
      // For example, defaults 28 has both bits set, so the id becomes -1 and a null nameEn is
      // replaced by "" before the null check. The 4 bit has no effect here.
      this(name, uri, false, (defaults & 8) != 0 ? -1 : id, (defaults & 16) != 0 ? "" : nameEn);
   }

   /**
    * Builds an unselected entry with id 0 and an empty nameEn.
    */
   public Ringtone(String name, Uri uri) {
      this(name, uri, false, 0, "");
   }

   public Ringtone(String name, Uri uri, boolean selected, int id, String nameEn) {
      // uri and nameEn must be non-null, and passing null throws here. hashCode also dereferences
      // name, uri and nameEn.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameEn, "nameEn");
      this.name = name;
      this.uri = uri;
      this.selected = selected;
      this.id = id;
      this.nameEn = nameEn;
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof Ringtone)) {
         return false;
      } else {
         Ringtone other = (Ringtone)obj;
         obj = other.name;
         if(!kotlin.jvm.internal.Intrinsics.areEqual(this.name, obj)) {
            return false;
         } else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
         } else if(this.selected != other.selected) {
            return false;
         } else if(this.id != other.id) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.nameEn, other.nameEn);
         }
      }
   }

   public int hashCode() {
      // Combines the same five fields that equals compares, using the usual multiplier 31, so
      // equal objects get equal hashes.
      return (((this.name.hashCode() * 31 + this.uri.hashCode()) * 31 + Boolean.hashCode(this.selected)) * 31 + this.id) * 31 + this.nameEn.hashCode();
   }

   public String toString() {
      String name = this.name;
      Uri uri = this.uri;
      boolean selected = this.selected;
      int id = this.id;
      String nameEn = this.nameEn;
      StringBuilder sb = new StringBuilder("Ringtone(name=");
      sb.append(name);
      sb.append(", uri=");
      sb.append(uri);
      sb.append(", isSelected=");
      sb.append(selected);
      sb.append(", id=");
      sb.append(id);
      sb.append(", nameEn=");
      sb.append(nameEn);
      sb.append(")");
      return sb.toString();
   }
}
