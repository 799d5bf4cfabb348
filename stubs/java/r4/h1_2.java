/** Stand-in for ExoPlayer's Player interface: the type a PlayerView shows and its event listener. */
package r4;

import j5.f0_2;
import java.util.List;
import y5.k_2;

public interface h1_2 {

    /** Available commands (listener parameter type only). */
    final class b_2 {
        private b_2() {
        }
    }

    /** Event set (listener parameter type only). */
    final class d_2 {
        private d_2() {
        }
    }

    /** Position info (listener parameter type only). */
    final class f_2 {
        private f_2() {
        }
    }

    /** Player event listener; every method is a no-op unless overridden. States: 1 idle, 2 buffering, 3 ready, 4 ended. */
    interface c_2 {
        default void A(boolean isLoading) {
        }

        /** Play flag or playback state changed. */
        default void J(boolean playWhenReady, int playbackState) {
        }

        default void K(v0 mediaMetadata) {
        }

        default void N(int repeatMode) {
        }

        /** Player error changed. */
        default void Y(e1_2 error) {
        }

        default void a0(boolean playWhenReady, int reason) {
        }

        default void c(int reason) {
        }

        default void c0(h1_2 player, d_2 events) {
        }

        default void d(f_2 oldPosition, f_2 newPosition, int reason) {
        }

        default void g(boolean isPlaying) {
        }

        default void g0(s1_2 timeline, int reason) {
        }

        /** Playback state changed. */
        default void h(int playbackState) {
        }

        default void k(u0_2 mediaItem, int reason) {
        }

        default void k0(boolean shuffleModeEnabled) {
        }

        default void n(List<?> cues) {
        }

        default void q(f0_2 trackGroups, k_2 trackSelections) {
        }

        default void r(boolean isLoading) {
        }

        default void s() {
        }

        default void u(b_2 commands) {
        }

        default void v(int reason) {
        }

        /** Player error. */
        default void w(e1_2 error) {
        }

        default void y(g1_2 parameters) {
        }
    }
}
