/** Stand-in for ExoPlayer's Player interface: the type a PlayerView shows and its event listener. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import java.util.List;

/**
 * Declares no player methods here; ExoPlayer's Player declares playback, seeking and listener
 * methods, so code typed as Player can call none of them.
 */
public interface Player {

    /** Available commands (listener parameter type only). */
    final class Commands {
        private Commands() {
        }
    }

    /** Event set (listener parameter type only). */
    final class Events {
        private Events() {
        }
    }

    /** Position info (listener parameter type only). */
    final class PositionInfo {
        private PositionInfo() {
        }
    }

    /** Player event listener; every method is a no-op unless overridden. States: 1 idle, 2 buffering, 3 ready, 4 ended. */
    interface EventListener {
        default void onIsLoadingChanged(boolean isLoading) {
        }

        /** Play flag or playback state changed. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        /** Player error changed. */
        default void onPlayerErrorChanged(PlaybackException error) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        default void onEvents(Player player, Events events) {
        }

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        /** Playback state changed. */
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onStaticMetadataChanged(List<?> metadataList) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onSeekProcessed() {
        }

        default void onAvailableCommandsChanged(Commands availableCommands) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        /** Player error. */
        default void onPlayerError(PlaybackException error) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }
    }
}
