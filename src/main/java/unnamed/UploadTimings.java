/*
 * Bundles fixed timing settings for uploads: three stall windows with minimum and maximum
 * durations, response deadlines, a probe delay, retry schedules, a retry base, a route preference
 * period and a tick. Durations are stored as encoded long values from Durations, compared with
 * TimeSpan.sameValue and printed with TimeSpan.format. toBackoffMillis turns a raw count into a
 * duration limited by the response deadline bounds, and equals, hashCode and toString cover every
 * field.
 */
package unnamed;

import java.util.List;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class UploadTimings {
   public final StallWindow globalStall;
   public final StallWindow otherStall;
   public final StallWindow serverStall;
   public final long serverResponseDeadline;
   public final long probeAfter;
   public final long responseDeadlineMin;
   public final long responseDeadlineMax;
   public final List finalizeRetries;
   public final List abortedFinalizeRetries;
   public final long partRetryBase;
   public final long routePreference;
   public final long tick;

   /**
    * Every instance gets the same constants: the global stall window runs 12 to 90 seconds, the
    * other and server windows 20 to 180 seconds, the server deadline 7 minutes, the probe 10
    * seconds, and the response deadlines 1 to 5 minutes.
    */
   public UploadTimings() {
      Duration.Companion companion = TimeSpan.COMPANION;
      TimeSpan[] retries = new TimeSpan[2];
      DurationUnit seconds = DurationUnit.SECONDS;
      long globalMin = Durations.fromInt(12, seconds);
      long globalMax = Durations.fromInt(90, seconds);
      StallWindow global = new StallWindow(globalMin, globalMax);
      long otherMin = Durations.fromInt(20, seconds);
      long otherMax = Durations.fromInt(180, seconds);
      StallWindow other = new StallWindow(otherMin, otherMax);
      long serverMin = Durations.fromInt(20, seconds);
      long serverMax = Durations.fromInt(180, seconds);
      StallWindow server = new StallWindow(serverMin, serverMax);
      DurationUnit minutes = DurationUnit.MINUTES;
      long serverDeadline = Durations.fromInt(7, minutes);
      long probe = Durations.fromInt(10, seconds);
      long deadlineMin = Durations.fromInt(1, minutes);
      long deadlineMax = Durations.fromInt(5, minutes);
      DurationUnit millis = DurationUnit.MILLISECONDS;
      // Finalize retries wait 500 ms and then 10 seconds; an aborted finalize gets a single 500 ms
      // retry.
      long firstRetry = Durations.fromInt(500, millis);
      retries[0] = new TimeSpan(firstRetry);
      long secondRetry = Durations.fromInt(10, seconds);
      retries[1] = new TimeSpan(secondRetry);
      List finalizeRetries = ListFactory.fromArray(retries);
      long abortedRetry = Durations.fromInt(500, millis);
      List abortedRetries = ListFactory.listOf(new TimeSpan(abortedRetry));
      // The retry base is 750 ms, the route preference 30 minutes and the tick 500 ms.
      long retryBase = Durations.fromInt(750, millis);
      long route = Durations.fromInt(30, minutes);
      long tick = Durations.fromInt(500, millis);
      this.globalStall = global;
      this.otherStall = other;
      this.serverStall = server;
      this.serverResponseDeadline = serverDeadline;
      this.probeAfter = probe;
      this.responseDeadlineMin = deadlineMin;
      this.responseDeadlineMax = deadlineMax;
      this.finalizeRetries = finalizeRetries;
      this.abortedFinalizeRetries = abortedRetries;
      this.partRetryBase = retryBase;
      this.routePreference = route;
      this.tick = tick;
   }

   // Converts 1/32768-second units to milliseconds, clamped to the response deadline range.
   public final long toBackoffMillis(long ticks) {
      Duration.Companion companion = TimeSpan.COMPANION;
      // Example: 32768 units give 1000 ms, which is below the 1-minute floor, so the floor is
      // returned; 32768 × 120 units give 120000 ms, which stays as it is. Integer division drops
      // fractions of a millisecond, and ticks must stay under Long.MAX_VALUE / 1000 for the
      // product to fit in a long.
      long duration = Durations.fromLong(ticks * 1000L / 32768L, DurationUnit.MILLISECONDS);
      // The result is the encoded duration value of the clamped TimeSpan.
      return ((TimeSpan)Ranges.coerceIn(new TimeSpan(duration), new TimeSpan(this.responseDeadlineMin), new TimeSpan(this.responseDeadlineMax))).value;
   }

   @Override
   public final boolean equals(Object o) {
      // The same instance returns true at once; any other type or any differing field returns
      // false.
      if (this != o) {
         if (o instanceof UploadTimings) {
            UploadTimings other = (UploadTimings)o;
            if (this.globalStall.equals(other.globalStall) && this.otherStall.equals(other.otherStall) && this.serverStall.equals(other.serverStall) && TimeSpan.sameValue(this.serverResponseDeadline, other.serverResponseDeadline) && TimeSpan.sameValue(this.probeAfter, other.probeAfter) && TimeSpan.sameValue(this.responseDeadlineMin, other.responseDeadlineMin) && TimeSpan.sameValue(this.responseDeadlineMax, other.responseDeadlineMax) && this.finalizeRetries.equals(other.finalizeRetries) && this.abortedFinalizeRetries.equals(other.abortedFinalizeRetries) && TimeSpan.sameValue(this.partRetryBase, other.partRetryBase) && TimeSpan.sameValue(this.routePreference, other.routePreference) && TimeSpan.sameValue(this.tick, other.tick)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Mixes every field in declaration order with multiplier 31, and hashes the durations
      // through StringFormatter.hashCombine.
      int result = this.globalStall.hashCode() * 31;
      result = (this.otherStall.hashCode() + result) * 31;
      result = (this.serverStall.hashCode() + result) * 31;
      Duration.Companion companion = TimeSpan.COMPANION;
      result = StringFormatter.hashCombine(this.serverResponseDeadline, result, 31);
      result = StringFormatter.hashCombine(this.probeAfter, result, 31);
      result = StringFormatter.hashCombine(this.responseDeadlineMin, result, 31);
      result = StringFormatter.hashCombineList(StringFormatter.hashCombine(this.responseDeadlineMax, result, 31), 31, this.finalizeRetries);
      // The constants 3 and 2 sit where toString prints partAttempts=3 and repairRounds=2, which
      // are fixed values and not fields.
      result = ((this.abortedFinalizeRetries.hashCode() + result) * 31 + 3) * 31;
      result = ((Long.hashCode(this.partRetryBase) + result) * 31 + 2) * 31;
      result = StringFormatter.hashCombine(this.routePreference, result, 31);
      return Long.hashCode(this.tick) + result;
   }

   @Override
   public final String toString() {
      String serverDeadline = TimeSpan.format(this.serverResponseDeadline);
      String probe = TimeSpan.format(this.probeAfter);
      String deadlineMin = TimeSpan.format(this.responseDeadlineMin);
      String deadlineMax = TimeSpan.format(this.responseDeadlineMax);
      String retryBase = TimeSpan.format(this.partRetryBase);
      String route = TimeSpan.format(this.routePreference);
      String tick = TimeSpan.format(this.tick);
      StringBuilder builder = new StringBuilder("UploadTimings(globalStall=");
      builder.append(this.globalStall);
      builder.append(", otherStall=");
      builder.append(this.otherStall);
      builder.append(", serverStall=");
      builder.append(this.serverStall);
      builder.append(", serverResponseDeadline=");
      builder.append(serverDeadline);
      builder.append(", probeAfter=");
      // appendPairs adds the probe value, the min label, the min value and the max label in that
      // order; finishString then receives the route, the tick label, the tick and the closing
      // parenthesis.
      BuilderUtils.appendPairs(builder, probe, ", responseDeadlineMin=", deadlineMin, ", responseDeadlineMax=");
      return StringFormatter.finishString(builder.append(deadlineMax).append(", finalizeRetries=").append(this.finalizeRetries).append(", abortedFinalizeRetries=").append(this.abortedFinalizeRetries).append(", partAttempts=3, partRetryBase=").append(retryBase).append(", repairRounds=2, routePreference="), route, ", tick=", tick, ")");
   }
}
