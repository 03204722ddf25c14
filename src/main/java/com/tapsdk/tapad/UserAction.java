/*
 * Carries one user action (type, time, amount and win status) built through the nested Builder.
 * The Builder's setters store values and return the same Builder for chaining. build passes the
 * Builder to the constructor, which reads each field through a static reader on UserAction that in
 * turn calls a static accessor on Builder. Each of those two steps checks its own guard value, so
 * a field keeps the builder's value only when both checks pass and is 0 otherwise.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.d.ActivityFlags;
import com.tapsdk.tapad.internal.download.core.cause.CauseCodeReader;
import com.tapsdk.tapad.internal.download.l.f.PresenterBinder;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.m.a.ActionNameResolver;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;

public class UserAction {

    public final long actionTime;
    public final int actionType;

    public final int amount;

    public final int winStatus;

    /**
     * The values are primitives copied from the builder at this moment, so later changes to the
     * builder do not affect this instance.
     */
    public UserAction(Builder builder) {
        this.actionType = readActionType(builder);
        this.actionTime = readActionTime(builder);
        this.amount = readAmount(builder);
        this.winStatus = readWinStatus(builder);
    }

    // Each reader yields the builder's value only when its guard value matches, otherwise 0.
    public static long readActionTime(Object target) {
        long actionTime = 0;
        if (CauseCodeReader.guardValue() >= 0) {
            // The cast means a non-Builder argument throws ClassCastException, but only when the
            // guard passes; otherwise the argument is never touched.
            actionTime = Builder.actionTimeOf((Builder) target);
        }
        return actionTime;
    }

    public static int readActionType(Object target) {
        int actionType = 0;
        // The guard tests differ per reader: this one passes at zero or below, readAmount needs a
        // strictly negative value, and readActionTime and readWinStatus pass at zero or above.
        if (StringAppender.guardValue() <= 0) {
            actionType = Builder.actionTypeOf((Builder) target);
        }
        return actionType;
    }

    public static int readAmount(Object target) {
        int amount = 0;
        if (BuilderAppender.guardValue() < 0) {
            amount = Builder.amountOf((Builder) target);
        }
        return amount;
    }

    public static int readWinStatus(Object target) {
        int winStatus = 0;
        if (ActivityFlags.guardValue() >= 0) {
            winStatus = Builder.winStatusOf((Builder) target);
        }
        return winStatus;
    }

    public static class Builder {

        /**
         * Every field defaults to 0, so an unset field gives the same result as a failed guard.
         */
        private long actionTime = 0;
        private int actionType = 0;
        private int amount = 0;
        private int winStatus = 0;

        public Builder withActionTime(long actionTime) {
            this.actionTime = actionTime;
            return this;
        }

        public Builder withActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder withAmount(int amount) {
            this.amount = amount;
            return this;
        }

        public Builder withWinStatus(int winStatus) {
            this.winStatus = winStatus;
            return this;
        }

        /**
         * build does not reset the fields, so each further call creates another UserAction from
         * the current values.
         */
        public UserAction build() {
            return new UserAction(this);
        }

        /**
         * Each accessor casts its argument and reads the private field directly, returning 0 when
         * its guard fails; here the guard passes when ActionNameResolver reports zero or less.
         */
        public static long actionTimeOf(Object target) {
            long actionTime = 0;
            if (ActionNameResolver.guardValue() <= 0) {
                actionTime = ((Builder) target).actionTime;
            }
            return actionTime;
        }

        public static int actionTypeOf(Object target) {
            int actionType = 0;
            if (PresenterBinder.guardValue() < 0) {
                actionType = ((Builder) target).actionType;
            }
            return actionType;
        }

        public static int amountOf(Object target) {
            int amount = 0;
            if (PermissionChecker.guardValue() < 0) {
                amount = ((Builder) target).amount;
            }
            return amount;
        }

        public static int winStatusOf(Object target) {
            int winStatus = 0;
            if (ParcelLongWriter.guardValue() >= 0) {
                winStatus = ((Builder) target).winStatus;
            }
            return winStatus;
        }
    }
}
