package com.naver.media.nplayer.source;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ClippingPeriod {
	/**
	 * TIME_UNSET and TIME_END share Long.MAX_VALUE, so an open-ended period and an unset time
	 * cannot be told apart by value.
	 */
	public static final long TIME_UNSET = Long.MAX_VALUE;
	public static final long TIME_END = Long.MAX_VALUE;
	private static final String BUNDLE_KEY = ClippingPeriod.class.getCanonicalName();

	public static class Period {
		public final long start;
		public final long end;

		public Period(long start) {
			this(start, Long.MAX_VALUE);
		}

		/**
		 * Both bounds are inclusive; end must be strictly greater than start, so a zero-length
		 * period is rejected.
		 */
		public Period(long start, long end) {
			if (end <= start)
				throw new IllegalArgumentException("start exceeds end");
			this.start = start;
			this.end = end;
		}

		public boolean contains(long time) {
			return start <= time && time <= end;
		}

		public long getDuration() {
			if (end == TIME_END)
				return TIME_END;
			// The +1 follows from the inclusive end: start 1000, end 1999 gives a duration of
			// 1000.
			return end - start + 1;
		}

		@Override
		public String toString() {
			if (end == TIME_END)
				return Double.toString(start / 1000.0) + "~";
			else
				return Double.toString(start / 1000.0) + "~" + end / 1000.0;
		}
	}

	public static class Builder {
		private final List<Period> periods = new ArrayList<Period>();
		private TimeUnit timeUnit = TimeUnit.MILLISECONDS;
		private long duration;

		public Builder setDuration(long duration) {
			this.duration = duration;
			return this;
		}

		public Builder setTimeUnit(TimeUnit timeUnit) {
			if (timeUnit == null)
				timeUnit = TimeUnit.MILLISECONDS;
			this.timeUnit = timeUnit;
			return this;
		}

		/**
		 * The end is converted with the current time unit; a later setTimeUnit call changes how
		 * earlier setDuration values are read here.
		 */
		public Builder addRange(long end) {
			long startInMs = timeUnit.toMillis(duration);
			periods.add(new Period(startInMs, timeUnit.toMillis(end)));
			return this;
		}

		public Builder addDuration(long durationToAdd) {
			long startInMs = timeUnit.toMillis(duration);
			// The -1 keeps the inclusive end inside the requested length: duration 10 and
			// durationToAdd 5 in seconds give 10000~14999.
			long endInMs = startInMs + timeUnit.toMillis(durationToAdd) - 1;
			periods.add(new Period(startInMs, endInMs));
			return this;
		}

		public Builder addToEnd() {
			long startInMs = timeUnit.toMillis(duration);
			periods.add(new Period(startInMs, TIME_END));
			return this;
		}

		/**
		 * Periods are re-inserted one by one, so any overlap between added periods throws here
		 * rather than when it is added.
		 */
		public ClippingPeriod build() {
			ClippingPeriod clipping = new ClippingPeriod();
			for (Period period : periods)
				addPeriod(clipping, period.start, period.end);
			return clipping;
		}

		public Source applyTo(Source source) {
			build().apply(source);
			return source;
		}
	}

	//region Static Methods
	public static Builder builderForUnit(TimeUnit timeUnit) {
		return new Builder().setTimeUnit(timeUnit);
	}

	public static Builder builderForMillis(long durationInMs) {
		return builderForDuration(durationInMs, TimeUnit.MILLISECONDS);
	}

	public static Builder builderForDuration(long duration, TimeUnit timeUnit) {
		return builderForUnit(timeUnit).setDuration(duration);
	}

	public static ClippingPeriod fromSource(Source source) {
		return source != null ? fromBundle(source.getBundleExtra(BUNDLE_KEY)) : null;
	}

	public static ClippingPeriod fromBundle(Bundle bundle) {
		if (bundle == null)
			return null;
		return new ClippingPeriod(bundle);
	}

	public static Source attachTo(ClippingPeriod clipping, Source source) {
		if (clipping != null && source != null) {
			Bundle bundle = clipping.toBundle();
			if (bundle != null)
				source.extra(BUNDLE_KEY, bundle);
		}
		return source;
	}
	//endregion

	private final List<Period> periods = new ArrayList<Period>();

	public ClippingPeriod() {
	}

	public ClippingPeriod(long startTime, long endTime) {
		this.periods.add(new Period(startTime, endTime));
	}

	private ClippingPeriod(Bundle bundle) {
		long[] timestamps = bundle.getLongArray(Period.class.getCanonicalName());
		// The array holds start/end pairs, so an odd length or fewer than two values is rejected.
		if (timestamps == null || timestamps.length < 2 || timestamps.length % 2 != 0)
			throw new IllegalArgumentException(bundle.toString());

		for (int i = 0; i < timestamps.length; i += 2)
			insertPeriod(timestamps[i], timestamps[i + 1]);
	}

	/**
	 * 재생 구간을 추가한다.
	 * @param start clip 시작 offset
	 * @param end clip 종료 offset
	 */
	public static ClippingPeriod addPeriod(ClippingPeriod clipping, long start, long end) {
		return clipping.insertPeriod(start, end);
	}

	/**
	 * clip 구간을 삽입
	 * @param startTimeMs clip 시작 offset
	 * @param endTimeMs clip 종료 offset
	 */
	private ClippingPeriod insertPeriod(long startTimeMs, long endTimeMs) {
		Period period = new Period(startTimeMs, endTimeMs);
		// Only the new period's endpoints are checked, so a new period that fully encloses an
		// existing one is not caught here.
		if (containsTime(period.start) || containsTime(period.end))
			throw new IllegalArgumentException(startTimeMs + "~" + endTimeMs + " already contains");

		// The list is kept sorted by start; the conversion methods below walk it in that order.
		int index = 0;
		while (index < periods.size()) {
			Period p = periods.get(index);
			if (period.start < p.start)
				break;
			++index;
		}
		periods.add(index, period);
		return this;
	}

	public boolean containsTime(long time) {
		for (Period period : periods)
			if (period.contains(time))
				return true;
		return false;
	}

	/**
	 * @param duration 클리핑의 원본이 되는 미디어의 duration
	 * @return 재생 구간으로 클리핑된 미디어의 길이
	 */
	public long getClippedDuration(long duration) {
		long clippedDuration = 0;
		for (Period period : periods) {
			long clipMs = period.getDuration();
			// An open-ended period counts up to the media end, and nothing after it is summed.
			if (clipMs == TIME_END) { // marks the end of stream
				clippedDuration += (duration - period.start);
				break;
			}

			clippedDuration += clipMs;
		}
		// The result is capped at the source duration.
		return clippedDuration > duration ? duration : clippedDuration;
	}

	public long getEndTime() {
		if (this.periods.isEmpty())
			return TIME_END;
		return this.periods.get(this.periods.size() - 1).end;
	}

	/**
	 * @param sourceTime 클리핑되기 전 원본 미디어의 offset(SEEK offset)
	 * @return 클리핑된 미디어의 offset
	 */
	public long toClippedPosition(long sourceTime) {
		long clippedDuration = 0;
		for (int i = 0; i < periods.size(); i++) {
			Period period = periods.get(i);
			// A time inside a gap, or before the first period, maps to the clipped position where
			// the next period begins.
			if (sourceTime <= period.start)
				return clippedDuration; // 대응되지 않는 구간
			else if (period.contains(sourceTime)) // 포함되는 구간
				return clippedDuration + sourceTime - period.start;

			// 구간이 끝이거나 포함되지 않는 구간
			long clipMs = period.getDuration();
			// A time past an open-ended period's start was already returned above, so the loop
			// only ends here without a match.
			if (clipMs == TIME_END) // marks the end of stream
				break;

			clippedDuration += clipMs;
		}

		return clippedDuration;
	}

	/**
	 * @param clippedTime clip 된 stream에서의 offset
	 * @return clip 되기 전 원본 stream에서 대응되는 offset
	 */
	public long toSourcePosition(long clippedTime) {
		long clippedDuration = 0;
		for (int i = 0; i < periods.size(); i++) {
			Period period = periods.get(i);
			long clipMs = period.getDuration();
			// This is the offset into this period if clippedTime falls inside it; it is returned
			// only after the range check below.
			long sourceTime = period.start + (clippedTime - clippedDuration);
			if (clipMs == TIME_END) // 소스의 끝인 경우 여기서 판정
				return sourceTime;
			clippedDuration += clipMs;
			if (clippedTime < clippedDuration) // 시간이 period 내에 있는 경우
				return sourceTime;
		}

		// A clipped time past all closed periods is returned unchanged rather than mapped.
		return clippedTime;
	}

	public long getNextStartTime(long time) {
		for (Period period : periods) {
			if (period.start > time)
				return period.start;
		}

		// TIME_END means no period starts after the given time.
		return TIME_END;
	}

	public long getStartTime() {
		if (this.periods.isEmpty())
			return 0;
		return this.periods.get(0).start;
	}

	public void apply(Source source) {
		attachTo(this, source);
	}

	//region Bundle
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		int index = 0;
		builder.append("ClippingPeriod: ").append('[');
		for (Period period : periods) {
			if (index++ > 0)
				builder.append(", ");
			builder.append(period.toString());
		}
		builder.append(']');
		return builder.toString();
	}

	public Bundle toBundle() {
		// An empty clipping produces no bundle, so attachTo leaves the source without the extra.
		if (periods.isEmpty())
			return null;
		Bundle bundle = new Bundle();
		writeToBundle(bundle);
		return bundle;
	}

	public void writeToBundle(Bundle out) {
		long[] timestamps = new long[periods.size() * 2];
		int index = 0;
		for (Period period : periods) {
			timestamps[index++] = period.start;
			timestamps[index++] = period.end;
		}
		out.putLongArray(Period.class.getCanonicalName(), timestamps);
	}
	//endregion
}
