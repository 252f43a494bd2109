/*
 * Represents a fixed set of eighteen request objects. They cover six operations (insert, delete,
 * mark, unmark, fetch-next-batch-and-mark, get-all) for three record kinds: LogEntry messages,
 * MetricPayload metrics and StoredEvent events. Each request pairs its arguments with a
 * CompletableDeferred, which the code here only stores and exposes and never completes. Every
 * nested class is final, with final fields set once in its constructor, and gives value-style
 * equals, hashCode and toString over all its fields, the result channel included. No state is
 * shared between instances, and no call order is needed beyond construction.
 */
package io.belriza.command;

import io.belriza.LogEntry;
import io.belriza.MetricPayload;
import io.belriza.StoredEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

import java.util.List;

/**
 * Closed set of requests, each carrying the CompletableDeferred result channel it was built with. The private
 * constructor means only the nested classes below can extend it, so code that switches over the
 * subtypes can list every case.
 */
public abstract sealed class Command {

  /**
   * Takes no arguments and holds no state. Each subtype declares its own resultChannel field and
   * getter, so code holding a plain Command must narrow it to a subtype before it can reach the
   * channel.
   */
  private Command() {
  }

  /**
   * Carries one LogEntry to insert. Construction fails fast on a null argument, so getMessage and
   * getResultChannel never return null.
   */
  public static final class InsertMessage extends Command {
    private final LogEntry message;
    private final CompletableDeferred resultChannel;

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter before assignment. hashCode later dereferences both fields
     * without a null guard.
     */
    public InsertMessage(LogEntry message, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.message = message;
      this.resultChannel = resultChannel;
    }

    public final LogEntry getMessage() {
      return message;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof InsertMessage)) return false;

      InsertMessage that = (InsertMessage) other;
      // Intrinsics.areEqual returns true for two nulls and false for exactly one null; otherwise
      // it delegates to equals on the left value. Since the constructor rules out null, this is
      // message.equals(that.message). The channel is compared only after the payloads match.
      if (!Intrinsics.areEqual(message, that.message)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // Combines as 31 * message hash + channel hash, in int arithmetic that wraps on overflow.
      // With a message hash of 2 and a channel hash of 5 the result is 62 + 5 = 67. Equal commands
      // give equal hashes because both methods use the same two fields.
      var result = message.hashCode() * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      // Both fields appear through their own toString, so the output is only as detailed as
      // LogEntry and the channel make it.
      return "InsertMessage(" + "message=" + message + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Carries one MetricPayload to insert, with the same null checks and field layout as
   * InsertMessage.
   */
  public static final class InsertMetric extends Command {
    private final MetricPayload metric;
    private final CompletableDeferred resultChannel;

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter before assignment. hashCode later dereferences both fields
     * without a null guard.
     */
    public InsertMetric(MetricPayload metric, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(metric, "metric");
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.metric = metric;
      this.resultChannel = resultChannel;
    }

    public final MetricPayload getMetric() {
      return metric;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      // instanceof is false for null and for every other Command subtype. Because InsertMetric is
      // final, no subclass can pass this test, which keeps equals symmetric.
      if (!(other instanceof InsertMetric)) return false;

      InsertMetric that = (InsertMetric) other;
      if (!Intrinsics.areEqual(metric, that.metric)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // With a metric hash of -1 and a channel hash of 10 the sum is -31 + 10 = -21. Negative
      // results are normal here, so callers must not assume a non-negative hash.
      var result = metric.hashCode() * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "InsertMetric(" + "metric=" + metric + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Carries one StoredEvent to insert; getEvent and getResultChannel never return null once the
   * constructor's checks pass.
   */
  public static final class InsertEvent extends Command {
    private final StoredEvent event;
    private final CompletableDeferred resultChannel;

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter before assignment. hashCode later dereferences both fields
     * without a null guard.
     */
    public InsertEvent(StoredEvent event, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.event = event;
      this.resultChannel = resultChannel;
    }

    public final StoredEvent getEvent() {
      return event;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof InsertEvent)) return false;

      InsertEvent that = (InsertEvent) other;
      // Two InsertEvent requests for equal events compare unequal when their channels are not
      // equal under equals, so a set or map keyed by commands keeps both.
      if (!Intrinsics.areEqual(event, that.event)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      var result = event.hashCode() * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "InsertEvent(" + "event=" + event + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Holds an optional id list and an optional cutoff value: either, both or neither may be set,
   * and nothing here requires at least one. Any meaning of the combination is left to the code
   * that reads the getters.
   */
  public static final class DeleteMessage extends Command {
    /**
     * A raw List, so its element type is not fixed here. The constructor stores the reference it
     * receives, so later changes a caller makes to that list show through getIdList, equals and
     * hashCode.
     */
    private final List idList;
    /**
     * Boxed Long so that it can be null. A caller that unboxes the getter's result into a long
     * gets a NullPointerException when the value is absent.
     */
    private final Long cutOffMS;
    private final CompletableDeferred resultChannel;

    /**
     * Only resultChannel goes through Intrinsics.checkNotNullParameter. idList and cutOffMS stay nullable, and equals,
     * hashCode and toString all accept null for them. Keep that null handling if either field
     * gains a check.
     */
    public DeleteMessage(List idList, Long cutOffMS, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.idList = idList;
      this.cutOffMS = cutOffMS;
      this.resultChannel = resultChannel;
    }

    public final Long getCutOffMS() {
      return cutOffMS;
    }

    public final List getIdList() {
      return idList;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof DeleteMessage)) return false;

      DeleteMessage that = (DeleteMessage) other;
      // idList is compared through Intrinsics.areEqual rather than by identity, the same way as the other
      // fields.
      if (!Intrinsics.areEqual(idList, that.idList)) return false;
      // Long values compare through equals, so two separate Long objects holding the same number
      // match, while a null cutoff matches only another null.
      if (!Intrinsics.areEqual(cutOffMS, that.cutOffMS)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // Builds (idHash * 31 + cutoffHash) * 31 + channelHash, with null counting as 0. With both
      // null the result is just the channel's hash. With an id list hashing to 7 and a cutoff of
      // 100 (Long.hashCode(100) is 100) it is (217 + 100) * 31 = 9827, plus the channel hash.
      var result = idList == null ? 0 : idList.hashCode();
      result = result * 31;
      result = result + (cutOffMS != null ? cutOffMS.hashCode() : 0);
      result = result * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      // A null id list or cutoff prints as the text null through string concatenation rather than
      // throwing.
      return "DeleteMessage(" + "idList=" + idList + ", " + "cutOffMS=" + cutOffMS + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Same optional id-list and cutoff pair as DeleteMessage, for metrics.
   */
  public static final class DeleteMetric extends Command {
    private final List idList;
    private final Long cutOffMS;
    private final CompletableDeferred resultChannel;

    /**
     * Same shape as DeleteMessage. idList and cutOffMS may be null; only resultChannel is passed
     * to Intrinsics.checkNotNullParameter.
     */
    public DeleteMetric(List idList, Long cutOffMS, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.idList = idList;
      this.cutOffMS = cutOffMS;
      this.resultChannel = resultChannel;
    }

    public final Long getCutOffMS() {
      return cutOffMS;
    }

    public final List getIdList() {
      return idList;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof DeleteMetric)) return false;

      DeleteMetric that = (DeleteMetric) other;
      // A null id list and an empty list are not equal here, because areEqual(null, list) is false
      // for any non-null list.
      if (!Intrinsics.areEqual(idList, that.idList)) return false;
      if (!Intrinsics.areEqual(cutOffMS, that.cutOffMS)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // Under the List contract an empty list hashes to 1. An empty list with a null cutoff
      // therefore gives (1 * 31 + 0) * 31 = 961 plus the channel hash, unlike the null-list case,
      // where the first two terms add nothing.
      var result = idList == null ? 0 : idList.hashCode();
      result = result * 31;
      result = result + (cutOffMS != null ? cutOffMS.hashCode() : 0);
      result = result * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "DeleteMetric(" + "idList=" + idList + ", " + "cutOffMS=" + cutOffMS + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Same optional id-list and cutoff pair as DeleteMessage, for events.
   */
  public static final class DeleteEvent extends Command {
    private final List idList;
    private final Long cutOffMS;
    private final CompletableDeferred resultChannel;

    /**
     * Same shape as DeleteMessage. idList and cutOffMS may be null; only resultChannel is passed
     * to Intrinsics.checkNotNullParameter.
     */
    public DeleteEvent(List idList, Long cutOffMS, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.idList = idList;
      this.cutOffMS = cutOffMS;
      this.resultChannel = resultChannel;
    }

    public final Long getCutOffMS() {
      return cutOffMS;
    }

    public final List getIdList() {
      return idList;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof DeleteEvent)) return false;

      DeleteEvent that = (DeleteEvent) other;
      if (!Intrinsics.areEqual(idList, that.idList)) return false;
      if (!Intrinsics.areEqual(cutOffMS, that.cutOffMS)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      var result = idList == null ? 0 : idList.hashCode();
      result = result * 31;
      // Long.hashCode folds the high and low 32 bits together with XOR, so cutoffs that differ
      // only in their upper bits can share a hash. Such collisions only cost lookup time, since
      // equals makes the final decision.
      result = result + (cutOffMS != null ? cutOffMS.hashCode() : 0);
      result = result * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "DeleteEvent(" + "idList=" + idList + ", " + "cutOffMS=" + cutOffMS + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Holds a required, non-null id list; unlike the Delete commands there is no cutoff field.
   */
  public static final class MarkMessage extends Command {
    private final List idList;
    private final CompletableDeferred resultChannel;

    /**
     * Unlike the Delete commands, idList goes through Intrinsics.checkNotNullParameter here as well. The hashCode below
     * dereferences it without a null guard.
     */
    public MarkMessage(List idList, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(idList, "idList");
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.idList = idList;
      this.resultChannel = resultChannel;
    }

    public final List getIdList() {
      return idList;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof MarkMessage)) return false;

      MarkMessage that = (MarkMessage) other;
      // Under the List contract two lists are equal when they hold equal elements in the same
      // order, so [1, 2] and [2, 1] make unequal MarkMessage commands.
      if (!Intrinsics.areEqual(idList, that.idList)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // The list's hash depends on every element, so each hashCode call walks the whole list;
      // nothing is cached in this class.
      var result = idList.hashCode() * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "MarkMessage(" + "idList=" + idList + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Same shape as MarkMessage, applied to metrics.
   */
  public static final class MarkMetric extends Command {
    private final List idList;
    private final CompletableDeferred resultChannel;

    /**
     * idList is passed to Intrinsics.checkNotNullParameter, and hashCode dereferences it without a null guard.
     */
    public MarkMetric(List idList, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(idList, "idList");
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.idList = idList;
      this.resultChannel = resultChannel;
    }

    public final List getIdList() {
      return idList;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof MarkMetric)) return false;

      MarkMetric that = (MarkMetric) other;
      // Under the List contract, different List implementations holding the same elements in order
      // compare equal. An ArrayList and a LinkedList of the same ids thus make equal commands when
      // the channels also match.
      if (!Intrinsics.areEqual(idList, that.idList)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // The list hash starts at 1 and applies 31 * h + element hash for each element, and the
      // result is multiplied by 31 again here. For a list holding the Integer 3, the list hashes
      // to 31 + 3 = 34, giving 1054 plus the channel hash.
      var result = idList.hashCode() * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "MarkMetric(" + "idList=" + idList + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Same shape as MarkMessage, applied to events.
   */
  public static final class MarkEvent extends Command {
    private final List idList;
    private final CompletableDeferred resultChannel;

    /**
     * idList is passed to Intrinsics.checkNotNullParameter, and hashCode dereferences it without a null guard.
     */
    public MarkEvent(List idList, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(idList, "idList");
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.idList = idList;
      this.resultChannel = resultChannel;
    }

    public final List getIdList() {
      return idList;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof MarkEvent)) return false;

      MarkEvent that = (MarkEvent) other;
      if (!Intrinsics.areEqual(idList, that.idList)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      var result = idList.hashCode() * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "MarkEvent(" + "idList=" + idList + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Holds a non-null id list, with the same equality and hashing rules as the Mark commands.
   * Because equals tests the exact class, a MarkMessage and an UnMarkMessage with equal fields are
   * never equal.
   */
  public static final class UnMarkMessage extends Command {
    private final List idList;
    private final CompletableDeferred resultChannel;

    /**
     * idList is passed to Intrinsics.checkNotNullParameter, and hashCode dereferences it without a null guard.
     */
    public UnMarkMessage(List idList, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(idList, "idList");
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.idList = idList;
      this.resultChannel = resultChannel;
    }

    public final List getIdList() {
      return idList;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof UnMarkMessage)) return false;

      UnMarkMessage that = (UnMarkMessage) other;
      if (!Intrinsics.areEqual(idList, that.idList)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      var result = idList.hashCode() * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "UnMarkMessage(" + "idList=" + idList + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Same shape as UnMarkMessage, for metrics.
   */
  public static final class UnMarkMetric extends Command {
    private final List idList;
    private final CompletableDeferred resultChannel;

    /**
     * idList is passed to Intrinsics.checkNotNullParameter, and hashCode dereferences it without a null guard.
     */
    public UnMarkMetric(List idList, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(idList, "idList");
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.idList = idList;
      this.resultChannel = resultChannel;
    }

    public final List getIdList() {
      return idList;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof UnMarkMetric)) return false;

      UnMarkMetric that = (UnMarkMetric) other;
      if (!Intrinsics.areEqual(idList, that.idList)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // The product can exceed the int range for large list hashes; Java wraps it silently, and
      // equal objects still get equal hashes.
      var result = idList.hashCode() * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "UnMarkMetric(" + "idList=" + idList + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Same shape as UnMarkMessage, for events.
   */
  public static final class UnMarkEvent extends Command {
    private final List idList;
    private final CompletableDeferred resultChannel;

    /**
     * idList is passed to Intrinsics.checkNotNullParameter, and hashCode dereferences it without a null guard.
     */
    public UnMarkEvent(List idList, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(idList, "idList");
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.idList = idList;
      this.resultChannel = resultChannel;
    }

    public final List getIdList() {
      return idList;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof UnMarkEvent)) return false;

      UnMarkEvent that = (UnMarkEvent) other;
      if (!Intrinsics.areEqual(idList, that.idList)) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      var result = idList.hashCode() * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "UnMarkEvent(" + "idList=" + idList + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Holds a batch size and a channel. Every int value, including zero and negatives, is accepted.
   */
  public static final class GetNextBatchAndMarkMessage extends Command {
    private final int batchSize;
    private final CompletableDeferred resultChannel;

    /**
     * Only resultChannel is checked, since batchSize is a primitive and cannot be null. It is
     * stored as given, so zero or negative sizes reach whatever reads getBatchSize unchanged.
     */
    public GetNextBatchAndMarkMessage(int batchSize, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.batchSize = batchSize;
      this.resultChannel = resultChannel;
    }

    public final int getBatchSize() {
      return batchSize;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof GetNextBatchAndMarkMessage)) return false;

      GetNextBatchAndMarkMessage that = (GetNextBatchAndMarkMessage) other;
      // batchSize is a primitive, so it is compared with != rather than through Intrinsics.areEqual.
      if (this.batchSize != that.batchSize) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // Integer.hashCode returns its argument, so a batch size of 10 with a channel hash of 4
      // gives 310 + 4 = 314.
      var result = Integer.hashCode(batchSize) * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "GetNextBatchAndMarkMessage(" + "batchSize=" + batchSize + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Same shape as GetNextBatchAndMarkMessage, for metrics.
   */
  public static final class GetNextBatchAndMarkMetric extends Command {
    private final int batchSize;
    private final CompletableDeferred resultChannel;

    /**
     * batchSize is not range-checked. Only resultChannel is passed to Intrinsics.checkNotNullParameter.
     */
    public GetNextBatchAndMarkMetric(int batchSize, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.batchSize = batchSize;
      this.resultChannel = resultChannel;
    }

    public final int getBatchSize() {
      return batchSize;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof GetNextBatchAndMarkMetric)) return false;

      GetNextBatchAndMarkMetric that = (GetNextBatchAndMarkMetric) other;
      // Plain int comparison, so no boxing takes place before the channel check.
      if (this.batchSize != that.batchSize) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      var result = Integer.hashCode(batchSize) * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "GetNextBatchAndMarkMetric(" + "batchSize=" + batchSize + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Same shape as GetNextBatchAndMarkMessage, for events.
   */
  public static final class GetNextBatchAndMarkEvent extends Command {
    private final int batchSize;
    private final CompletableDeferred resultChannel;

    /**
     * batchSize is not range-checked. Only resultChannel is passed to Intrinsics.checkNotNullParameter.
     */
    public GetNextBatchAndMarkEvent(int batchSize, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.batchSize = batchSize;
      this.resultChannel = resultChannel;
    }

    public final int getBatchSize() {
      return batchSize;
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof GetNextBatchAndMarkEvent)) return false;

      GetNextBatchAndMarkEvent that = (GetNextBatchAndMarkEvent) other;
      if (this.batchSize != that.batchSize) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // With a batch size of 0 the first term is 0, so the hash equals the channel's hash.
      var result = Integer.hashCode(batchSize) * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "GetNextBatchAndMarkEvent(" + "batchSize=" + batchSize + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Holds one flag and a channel. The flag is false when the instance is built through the
   * four-argument constructor with bit 0 of mask set.
   */
  public static final class GetAllMessage extends Command {
    private final boolean unMarkOnly;
    private final CompletableDeferred resultChannel;

    /**
     * Both the flag and the channel come straight from the caller, and only the channel is
     * null-checked.
     */
    public GetAllMessage(boolean unMarkOnly, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.unMarkOnly = unMarkOnly;
      this.resultChannel = resultChannel;
    }

    // Default-argument form: bit 0 of mask means unMarkOnly falls back to false.
    public GetAllMessage(boolean unMarkOnly, CompletableDeferred resultChannel, int mask, DefaultConstructorMarker marker) {
      // With mask 1, the flag is false whatever unMarkOnly was passed. Mask 0 keeps the passed
      // value, and so does mask 2, since its bit 0 is clear. The marker argument is never read; it
      // only makes this signature distinct from the two-argument one.
      this((mask & 1) != 0 ? false : unMarkOnly, resultChannel);
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    public final boolean getUnMarkOnly() {
      return unMarkOnly;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof GetAllMessage)) return false;

      GetAllMessage that = (GetAllMessage) other;
      if (this.unMarkOnly != that.unMarkOnly) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // A true flag contributes 31 and a false flag contributes 0. Two GetAllMessage commands
      // sharing a channel but differing in the flag therefore differ in hash by exactly 31.
      var result = (unMarkOnly ? 1 : 0) * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "GetAllMessage(" + "unMarkOnly=" + unMarkOnly + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Same shape as GetAllMessage, for metrics.
   */
  public static final class GetAllMetric extends Command {
    private final boolean unMarkOnly;
    private final CompletableDeferred resultChannel;

    public GetAllMetric(boolean unMarkOnly, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.unMarkOnly = unMarkOnly;
      this.resultChannel = resultChannel;
    }

    // Default-argument form: bit 0 of mask means unMarkOnly falls back to false.
    public GetAllMetric(boolean unMarkOnly, CompletableDeferred resultChannel, int mask, DefaultConstructorMarker marker) {
      // Delegates to the two-argument constructor, so the channel null check still runs on this
      // path.
      this((mask & 1) != 0 ? false : unMarkOnly, resultChannel);
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    public final boolean getUnMarkOnly() {
      return unMarkOnly;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof GetAllMetric)) return false;

      GetAllMetric that = (GetAllMetric) other;
      if (this.unMarkOnly != that.unMarkOnly) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      var result = (unMarkOnly ? 1 : 0) * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "GetAllMetric(" + "unMarkOnly=" + unMarkOnly + ", " + "resultChannel=" + resultChannel + ')';
    }
  }

  /**
   * Same shape as GetAllMessage, for events.
   */
  public static final class GetAllEvent extends Command {
    private final boolean unMarkOnly;
    private final CompletableDeferred resultChannel;

    public GetAllEvent(boolean unMarkOnly, CompletableDeferred resultChannel) {
      Intrinsics.checkNotNullParameter(resultChannel, "resultChannel");
      this.unMarkOnly = unMarkOnly;
      this.resultChannel = resultChannel;
    }

    // Default-argument form: bit 0 of mask means unMarkOnly falls back to false.
    public GetAllEvent(boolean unMarkOnly, CompletableDeferred resultChannel, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? false : unMarkOnly, resultChannel);
    }

    public final CompletableDeferred getResultChannel() {
      return resultChannel;
    }

    public final boolean getUnMarkOnly() {
      return unMarkOnly;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof GetAllEvent)) return false;

      GetAllEvent that = (GetAllEvent) other;
      // A boolean compares directly; only the channel goes through Intrinsics.areEqual.
      if (this.unMarkOnly != that.unMarkOnly) return false;
      if (!Intrinsics.areEqual(resultChannel, that.resultChannel)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      var result = (unMarkOnly ? 1 : 0) * 31;
      result = result + resultChannel.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "GetAllEvent(" + "unMarkOnly=" + unMarkOnly + ", " + "resultChannel=" + resultChannel + ')';
    }
  }
}
