package com.vivo.push.c;

import com.vivo.push.model.d;

/**
 * Captures owner and model so the hand-off can run later, on whichever thread runs it.
 */
public final class z implements Runnable {
    final d a;
    final y b;

    z(y owner, d model) {
        this.b = owner;
        this.a = model;
    }

    // Hands the model on to the owner's target together with the owner's second field.
    @Override
    public final void run() {
        this.b.a_5.a(this.b.b_3, this.a);
    }
}
