/*
 * Runtime state for one Party. It records the creation time in epoch milliseconds, starts active,
 * and begins with an empty particle list. It also builds a ba.d_2 from the party's emitter and the
 * display density.
 */
package app.particles;

import android.content.res.Resources;

import java.util.ArrayList;

public final class PartyState {

  public final boolean active;

  public final long startTime;

  public final Party party;

  public final ba.d_2 generator;

  public final ArrayList particles = new ArrayList();

  public PartyState(final Party party) {
    startTime = System.currentTimeMillis();
    active = true;
    // System resources give the display density without an application Context.
    Resources system = Resources.getSystem();
    i9.a_2.n(party, "party");
    this.party = party;
    generator = new ba.d_2(party.emitter, system.getDisplayMetrics().density);
  }
}
