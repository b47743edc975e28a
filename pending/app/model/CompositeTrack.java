/*
 * Presents several tracks as one: start and end queries take the minimum over the children,
 * skipping any child that reports Long.MIN_VALUE. Seeks and readiness checks go to every child,
 * and advancing repeats in passes until no child makes progress.
 */
package app.model;

/**
 * A track backed by multiple others.
 * 
 */
public final class CompositeTrack implements Track {
	public final Track[] tracks;

	@Override
	public final long getEarliestStart() {
		long earliestStart = Long.MAX_VALUE;
		for (Track track : this.tracks) {
			final long currentStart = track.getEarliestStart();
			if (Long.MIN_VALUE != currentStart) {
				earliestStart = Math.min(earliestStart, currentStart);
			}
		}
		// If MAX_VALUE is untouched, no child had a value, so the MIN_VALUE marker is returned;
		// children reporting 7 and MIN_VALUE give 7.
		return (Long.MAX_VALUE == earliestStart) ? Long.MIN_VALUE : earliestStart;
	}

	@Override
	public final long getEarliestEnd() {
		long earliestEnd = Long.MAX_VALUE;
		for (Track track : this.tracks) {
			final long currentEnd = track.getEarliestEnd();
			if (Long.MIN_VALUE != currentEnd) {
				earliestEnd = Math.min(earliestEnd, currentEnd);
			}
		}
		return (Long.MAX_VALUE == earliestEnd) ? Long.MIN_VALUE : earliestEnd;
	}

	@Override
	public final void seekAll(long time) {
		for (Track track : this.tracks) {
			track.seekAll(time);
		}
	}

	@Override
	public final boolean advanceAll(final long intendedEnd) {
		boolean advancedThisPass;
		boolean anyAdvanced = false;
		do {
			long lastEnd = getEarliestEnd();
			// No child has an end left, so nothing can advance.
			if (Long.MIN_VALUE == lastEnd) {
				break;
			}
			// Advance the tracks at the earliest end and those at or before
			// the intended end; repeat while any of them made progress.
			advancedThisPass = false;
			for (Track track : this.tracks) {
				final long currentEnd = track.getEarliestEnd();
				// With child ends 3, 5 and 9 and an intended end of 5, the first two advance in
				// this pass.
				if ((currentEnd == lastEnd) || ((Long.MIN_VALUE != currentEnd) && (currentEnd <= intendedEnd))) {
					advancedThisPass |= track.advanceAll(intendedEnd);
				}
			}
			anyAdvanced |= advancedThisPass;
		} while (advancedThisPass);
		// True if any pass advanced at least one child.
		return true == anyAdvanced;
	}

	@Override
	public final boolean hasAnyReady() {
		for (Track track : this.tracks) {
			if (track.hasAnyReady()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The constructor.
	 * 
	 * @param tracks
	 *            The backing tracks.
	 */
	public CompositeTrack(Track[] tracks) {
		this.tracks = tracks;
	}
}
