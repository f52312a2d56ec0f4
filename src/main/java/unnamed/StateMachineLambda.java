/*
 * Bundles three unrelated callbacks behind one invoke, chosen by the state each constructor sets.
 * State 0 fills a float array with a box (left, top, right, bottom) for each character of a text
 * range on one layout, offset vertically by a running total of padding; state 1 handles a survey
 * display event and dispatches a "survey shown" event when the request still matches; state 2
 * reports upload progress from a running maximum. In state 0 the array position and accumulator
 * persist across calls, so successive calls append after one another.
 */
package unnamed;

import kotlin.Unit;
import android.text.Layout;

import com.posthog.android.surveys.SurveyProgress;
import com.posthog.surveys.PostHogDisplaySurvey;
import com.posthog.surveys.Survey;

import java.util.Date;

public final class StateMachineLambda implements SuspendFunction {
   public final byte state;
   /**
    * Reused per mode: a packed text range in state 0, a time in state 1 and a total in state 2.
    */
   public final long timestamp;
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;

   public StateMachineLambda(ShowRequest request, SurveyManager manager, long timestamp, SurveyProgress progress) {
      this.state = 1;
      this.primary = request;
      this.secondary = manager;
      this.timestamp = timestamp;
      this.tertiary = progress;
   }

   public StateMachineLambda(TimestampHolder latest, UploadProgressListener callback, TimestampHolder base, long timestamp) {
      this.state = 2;
      this.primary = latest;
      this.secondary = callback;
      this.tertiary = base;
      this.timestamp = timestamp;
   }

   public StateMachineLambda(long timestamp, float[] array, ArrayPosition position, AccumulatorRef accumulator) {
      this.state = 0;
      this.timestamp = timestamp;
      this.primary = array;
      this.secondary = position;
      this.tertiary = accumulator;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.state) {
         case 0: {
            long range = this.timestamp;
            float[] array = (float[])this.primary;
            ArrayPosition position = (ArrayPosition)this.secondary;
            AccumulatorRef accumulator = (AccumulatorRef)this.tertiary;
            LineLayoutInfo info = (LineLayoutInfo)argument;
            int rangeStart = info.rangeStart;
            PaintData paint = info.paint;
            int rangeEnd = info.rangeEnd;
            // Clamps the requested range to this item's own range, e.g. a request of 5..20 on an
            // item covering 10..30 gives 10..20, then converts both ends to local offsets with
            // offsetAt.
            int start = rangeStart > TextRange.getStart(range) ? info.rangeStart : TextRange.getStart(range);
            int end = rangeEnd >= TextRange.getEnd(range) ? TextRange.getEnd(range) : rangeEnd;
            long localRange = ClientFactory.rangeOf(info.offsetAt(start), info.offsetAt(end));
            int arrayStart = position.position;
            LayoutInfo layoutInfo = paint.layoutInfo;
            int startOffset = TextRange.getStart(localRange);
            int endOffset = TextRange.getEnd(localRange);
            Layout layout = layoutInfo.layout;
            int length = layout.getText().length();
            // Together these checks demand 0 <= start < end <= text length; each violation calls
            // Preconditions.fail.
            if (startOffset < 0) {
               Preconditions.fail("startOffset must be > 0");
            }

            if (startOffset >= length) {
               Preconditions.fail("startOffset must be less than text length");
            }

            if (endOffset <= startOffset) {
               Preconditions.fail("endOffset must be greater than startOffset");
            }

            if (endOffset > length) {
               Preconditions.fail("endOffset must be smaller or equal to text length");
            }

            // Four floats per character, e.g. offsets 3..7 need 16 slots from arrayStart.
            int required = endOffset - startOffset << 2;
            if (array.length - arrayStart < required) {
               Preconditions.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
            }

            int line = layoutInfo.getLineForOffset(startOffset);
            // endOffset is exclusive, so the last line is the one holding endOffset - 1.
            int lastLine = layoutInfo.getLineForOffset(endOffset - 1);
            HorizontalPosition horizontal = new HorizontalPosition(layoutInfo);
            if (line <= lastLine) {
               int index = arrayStart;

               while (true) {
                  int lineStart = layout.getLineStart(line);
                  int lineEnd = layoutInfo.getLineEnd(line);
                  int offset = Math.max(startOffset, lineStart);
                  int limit = Math.min(endOffset, lineEnd);
                  float lineTop = layout.getLineTop(line);
                  float lineBottom = layout.getLineBottom(line);
                  boolean leftToRight;
                  // Android reports direction 1 for a left-to-right paragraph.
                  if (layout.getParagraphDirection(line) == 1) {
                     leftToRight = true;
                  } else {
                     leftToRight = false;
                  }

                  // Each character's edges are taken from offset and offset + 1, swapped for RTL
                  // characters so left stays the smaller edge; the last flag is true when the
                  // character's direction matches the paragraph's.
                  for (; offset < limit; offset++) {
                     boolean rtlChar = layout.isRtlCharAt(offset);
                     float left;
                     float right;
                     if (leftToRight) {
                        if (!rtlChar) {
                           left = horizontal.getHorizontalPosition(offset, false, false, true);
                           right = horizontal.getHorizontalPosition(offset + 1, true, true, true);
                        } else if (rtlChar) {
                           right = horizontal.getHorizontalPosition(offset, false, false, false);
                           left = horizontal.getHorizontalPosition(offset + 1, true, true, false);
                        } else {
                           left = horizontal.getHorizontalPosition(offset, false, false, false);
                           right = horizontal.getHorizontalPosition(offset + 1, true, true, false);
                        }
                     } else if (rtlChar) {
                        right = horizontal.getHorizontalPosition(offset, false, false, true);
                        left = horizontal.getHorizontalPosition(offset + 1, true, true, true);
                     } else {
                        left = horizontal.getHorizontalPosition(offset, false, false, false);
                        right = horizontal.getHorizontalPosition(offset + 1, true, true, false);
                     }

                     array[index] = left;
                     array[index + 1] = lineTop;
                     array[index + 2] = right;
                     array[index + 3] = lineBottom;
                     index += 4;
                  }

                  if (line == lastLine) {
                     break;
                  }

                  line++;
               }
            }

            // With includePadding, every box gets top 0 and bottom equal to the padding, replacing
            // the line top and bottom written above.
            if (paint.includePadding) {
               int count = TextRange.getLength(localRange);

               for (int n = 0; n < count; n++) {
                  int base = (n << 2) + arrayStart;
                  array[base + 1] = 0.0F;
                  array[base + 3] = paint.padding;
               }
            }

            // endIndex covers exactly the boxes just written; each top and bottom is moved by the
            // total built up from earlier calls.
            int endIndex = position.position + (TextRange.getLength(localRange) << 2);

            for (int n = position.position; n < endIndex; n += 4) {
               int topIndex = n + 1;
               float value = array[topIndex];
               float total = accumulator.total;
               array[topIndex] = value + total;
               array[n + 3] += total;
            }

            // Position and total are updated only after the shift, so this item's own padding
            // moves the boxes of later calls but not its own.
            position.position = endIndex;
            accumulator.total += paint.padding;
            return Unit.INSTANCE;
         }
         case 1: {
            ShowRequest request = (ShowRequest)this.primary;
            SurveyManager manager = (SurveyManager)this.secondary;
            long time = this.timestamp;
            SurveyProgress progress = (SurveyProgress)this.tertiary;
            PostHogDisplaySurvey survey = (PostHogDisplaySurvey)argument;
            survey.getClass();
            Survey requested = request.survey;
            // Only a show event for the same survey id as the request is handled; any other id is
            // logged as a warning.
            if (Equality.areEqual(survey.getId(), requested.getId())) {
               SessionTracker analytics = manager.analytics;
               SurveyEvent event = null;
               String currentId = analytics != null ? analytics.currentId() : null;
               // Refresh, the match check, markShown and building the event all happen under
               // manager.lock; dispatch runs after the lock is released.
               synchronized (manager.lock) {
                  manager.refresh(time);
                  boolean matches;
                  // A dismissed request matches only if the stored progress carries the same
                  // submission id; e.g. no stored progress against a non-null request id fails.
                  if (request.dismissed) {
                     SurveyProgress stored = manager.state.getProgress(request.survey);
                     if (!Equality.areEqual(stored != null ? stored.getSubmissionId() : null, request.submissionId)) {
                        matches = false;
                     } else {
                        matches = true;
                     }
                  } else {
                     matches = true;
                  }

                  // sessionVersion must equal the state's version, so a request from before a
                  // version change is dropped.
                  if (matches && request.sessionVersion == manager.state.version) {
                     manager.markShown(requested, progress, request.dismissed);
                     Date date = manager.sdk.dateProvider.now();
                     LoggerRef logger = manager.sdk.logger;
                     if (logger != null) {
                        logger.logEvent("lastSeenSurveyDate", OffsetUtils.formatDate(date));
                     }

                     // trackingLock is taken while lock is already held.
                     synchronized (manager.trackingLock) {
                        manager.shownSurveys.remove(requested.getId());
                     }

                     String displayId = request.displayId;
                     event = new SurveyEvent("survey shown", currentId, SurveyManager.buildEvent(requested, SurveyEventType.SHOWN, displayId));
                  }
               }

               if (event != null) {
                  manager.dispatch(event);
               }
            } else {
               manager.sdk.eventLog.logWarning("Received a show event for a non-matching survey: " + survey.getId() + " vs " + requested.getId());
            }

            return Unit.INSTANCE;
         }
         default: {
            TimestampHolder latest = (TimestampHolder)this.primary;
            UploadProgressListener callback = (UploadProgressListener)this.secondary;
            TimestampHolder base = (TimestampHolder)this.tertiary;
            long total = this.timestamp;
            long value = (Long)argument;
            // lastValue keeps the largest value seen, so a late 300 after 500 still counts 500;
            // with base 1000 and total 4000 this reports progress(1500, 4000).
            long current = latest.lastValue = Math.max(latest.lastValue, value);
            // The maximum is updated even when no callback is set.
            if (callback != null) {
               UploadStatus status = UploadStatus.UPLOADING;
               callback.report(LoadPredicates.progress(base.lastValue + current, total), status, false);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
