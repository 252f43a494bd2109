/*
 * Stores two objects and a kind and serves as one of three callbacks, each casting the objects to
 * what it needs. create builds text track info for a track group. invoke replays a stored
 * analytics event chosen by the kind. then can chain a service bind onto a task.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.actions.AnalyticsListener;

import android.content.Context;
import android.content.Intent;

import collect.ImmutableCollection;
import collect.ImmutableList;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import decoder.DecoderCounters;

import java.util.Arrays;
import java.util.List;

import messaging.BroadcastProcessor;

import player.Player;

import preconditions.CollectPreconditions;

import selection.TrackSelector;

import source.TrackGroup;

import util.ListenerSet;

public final class d0_2 implements p_2.a_2, ListenerSet.Event, TrackSelector.TrackInfo.Factory, Continuation {
    public final int c;
    public final Object d;
    public final Object e;

    public d0_2(Object first, Object second, int kind) {
        c = kind;
        d = first;
        e = second;
    }

    @Override
    public List create(int rendererIndex, TrackGroup group, int[] support) {
        TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.d;
        String label = (String) this.e;
        CollectPreconditions.checkNonnegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int trackIndex = 0;
        int count = 0;
        while (trackIndex < group.length) {
            TrackSelector.TextTrackInfo info = new TrackSelector.TextTrackInfo(rendererIndex, group, trackIndex, parameters, support[trackIndex], label);
            int newCount = count + 1;
            if (items.length < newCount) {
                items = Arrays.copyOf(items, ImmutableCollection.Builder.expandedCapacity(items.length, newCount));
            }
            items[count] = info;
            trackIndex++;
            count = newCount;
        }
        return ImmutableList.asImmutableList(items, count);
    }

    @Override
    public void invoke(Object o) {
        switch (c) {
            case 0:
                a_2.k((b_2.a_2) this.d, (am) this.e, (b_2) o);
                return;
            case 1:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.d;
                    DecoderCounters counters = (DecoderCounters) this.e;
                    AnalyticsListener listener = (AnalyticsListener) o;
                    listener.onAudioCountersUpdated(eventTime, counters);
                    // After the audio-specific callback, the generic decoder-counter callback also
                    // runs with the constant 1 and the same counters.
                    listener.onDecoderCountersUpdated(eventTime, 1, counters);
                    return;
                }
            default:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.d;
                    Player.Commands commands = (Player.Commands) this.e;
                    ((AnalyticsListener) o).onAvailableCommandsChanged(eventTime, commands);
                    return;
                }
        }
    }

    @Override
    public Object then(Task task) {
        Context context = (Context) this.d;
        Intent intent = (Intent) this.e;
        return ((Integer) task.getResult()).intValue() == 402
                ? BroadcastProcessor.bindToService(context, intent).continueWith(Runnable::run, com.applovin.exoplayer2.a0_2.A) : task;
    }
}
