package com.naver.exoplayer.upstream;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.VideoCapabilities;
import android.os.Build;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.naver.zentemex.MediaText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HlsMasterPlaylistInterceptor implements Interceptor<String> {
	private static final String STREAM_INF_TAG = "#EXT-X-STREAM-INF";
	private static final String RESOLUTION_PREFIX = "RESOLUTION=";
	/**
	 * The leading [^-] keeps AVERAGE-BANDWIDTH= from matching, so only the plain BANDWIDTH
	 * attribute is read; it also means BANDWIDTH cannot be the very first character of the
	 * attributes.
	 */
	private static final Pattern BANDWIDTH_PATTERN = Pattern.compile("[^-]BANDWIDTH=(\\d+)\\b"); //$NON-NLS-1$

	private final Interceptor<List<Stream>> streamInterceptor;

	/**
	 * 스트림을 처리
	 */
	public HlsMasterPlaylistInterceptor(Interceptor<List<Stream>> streamInterceptor) {
		this.streamInterceptor = streamInterceptor;
	}

	public static Pattern getBandwidthPattern() {
		return BANDWIDTH_PATTERN;
	}

	public static Stream pickStream(List<Stream> streams, int videoHeight, long bandwidth) {
		return findClosestStream(streams, videoHeight, bandwidth);
	}

	/**
	 * 순서대로 정렬
	 */
	public static HlsMasterPlaylistInterceptor createIdentity() {
		return new HlsMasterPlaylistInterceptor(HlsMasterPlaylistInterceptor::sortByBandwidthAscending);
	}

	/**
	 * 사용자가 요청한 해상도 혹은 대역폭이 최상위로 위치하도록 정렬
	 */
	public static HlsMasterPlaylistInterceptor bringToTopByResolution(int heightRequested, long bandwidthRequested) {
		return new HlsMasterPlaylistInterceptor(new BringToTopReorderer(heightRequested, bandwidthRequested));
	}

	/**
	 * 해상도는 사용하지 않고 대역폭을 보고 가장 가까운 스트림이 위로 가도록 정렬
	 */
	public static HlsMasterPlaylistInterceptor bringToTopByBandwidth(long bandwidth) {
		return bringToTopByResolution(-1, bandwidth);
	}

	public static HlsMasterPlaylistInterceptor createPassThrough() {
		return new HlsMasterPlaylistInterceptor(HlsMasterPlaylistInterceptor::sortByBandwidthDescending);
	}

	/**
	 * Picks by shortest side first when floorHeight > 0, then breaks ties (or falls back when no
	 * stream has a resolution) by the smallest bandwidth difference. Example: floor 720 with
	 * 1280x720 and 1920x1080 picks the first; two 720p streams at 2000000 and 3000000 with
	 * bandwidth 2800000 picks the second. Returns null only for an empty list.
	 */
	private static Stream findClosestStream(List<Stream> streams, int floorHeight, long bandwidth) {
		Stream closest = null;
		ArrayList<Stream> closeStreams = null;
		if (floorHeight > 0) {
			int min_abs_diff = Integer.MAX_VALUE;

			for (Stream stream : streams) {
				int width = stream.getWidth();
				int height = stream.getHeight();
				if (width <= 0 || height <= 0) {
					continue;
				}
				// Using the shorter side lets portrait video (720x1280) count as 720p.
				int bounds = Math.min(width, height);

				int abs_diff = Math.abs(bounds - floorHeight);
				if (abs_diff < min_abs_diff) {
					min_abs_diff = abs_diff;
					closest = stream;
					if (closeStreams != null) {
						closeStreams.clear();
					}
				} else if (abs_diff == min_abs_diff) {
					if (closeStreams == null) {
						closeStreams = new ArrayList<Stream>();
					}
					// The first tie also carries over the current closest stream, so the tie list
					// holds every stream at the minimum distance.
					if (closeStreams.isEmpty()) {
						closeStreams.add(closest);
					}
					closeStreams.add(stream);
				}
			}

			// A unique resolution match wins outright, and bandwidth is not consulted.
			if (closest != null && (closeStreams == null || closeStreams.isEmpty())) {
				return closest;
			}
		}

		Iterable<Stream> selectable = (closeStreams == null || closeStreams.isEmpty()) ? streams : closeStreams;

		long min_abs_diff = Long.MAX_VALUE;
		for (Stream stream : selectable) {
			long abs_diff = Math.abs(stream.getBandwidth() - bandwidth);
			if (abs_diff < min_abs_diff) {
				min_abs_diff = abs_diff;
				closest = stream;
			}
		}

		return closest;
	}

	@Override
	public String process(String source) {
		// Playlists without a variant tag are media playlists and are returned untouched; parse
		// failures also leave the text unchanged.
		if (streamInterceptor != null && source.contains(STREAM_INF_TAG)) {
			try {
				source = reorderMasterPlaylist(source);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return source;
	}

	/**
	 * Rewrites the variant list in the order chosen by the stream interceptor, keeping every other
	 * line where it was. Throws when the text is empty, lacks the leading #EXTM3U, has a tag or
	 * blank line right after a variant tag, or has fewer than two variants.
	 */
	public String reorderMasterPlaylist(String source) throws IOException {
		final BufferedReader reader = new BufferedReader(new StringReader(source));
		StringBuilder sb = new StringBuilder();
		LinkedList<String> instream = null;

		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			if (instream == null) {
				instream = new LinkedList<String>();
			}
			instream.add(line);
		}

		if (instream == null) {
			throw new IOException("Empty response"); //$NON-NLS-1$
		}

		String line = instream.poll();
		if (line == null || !"#EXTM3U".equals(line.trim())) { //$NON-NLS-1$
			throw new IOException("Text does not start with #EXTM3U"); //$NON-NLS-1$
		}

		sb.append(line);
		sb.append('\n');

		LinkedList<Stream> available = null;

		Stream stream = null;
		// Each variant tag must be followed directly by its URI line; the pair becomes one Stream.
		for (String str : instream) {
			String trimmed = str.trim();
			if (stream != null) {
				if (trimmed.startsWith("#") || trimmed.isEmpty()) { //$NON-NLS-1$
					throw new IOException("Syntax error"); //$NON-NLS-1$
				}
				Stream.setUri(stream, trimmed);
				if (available == null) {
					available = new LinkedList<Stream>();
				}
				available.add(stream);
				stream = null;
				continue;
			}

			if (trimmed.startsWith(STREAM_INF_TAG)) {
				stream = new Stream();
				Stream.setAttributes(stream, trimmed);
			}
		}
		if (available == null || available.size() == 1) {
			throw new IOException("Not re-orderable!"); //$NON-NLS-1$
		}

		List<Stream> reordered = streamInterceptor.process(available);
		if (reordered == null) {
			throw new IOException("Not re-orderable!"); //$NON-NLS-1$
		} else if (reordered != available) {
			available.clear();
			available.addAll(reordered);
		}

		Stream empty = new Stream();

		stream = null;
		// The n-th variant slot in the output is filled with the n-th reordered stream. When the
		// interceptor dropped streams, surplus slots are emitted empty, and the sentinel still
		// causes their URI line to be skipped.
		for (String str : instream) {
			String trimmed = str.trim();
			if (stream != null) {
				// skip the original URI line of the replaced stream
				stream = null;
				continue;
			}
			if (trimmed.isEmpty()) {
				sb.append('\n');
				continue;
			}

			if (trimmed.startsWith(STREAM_INF_TAG)) {
				if ((stream = available.poll()) == null) {
					stream = empty;
				} else {
					sb.append(Stream.getAttributes(stream));
					sb.append('\n');
					sb.append(Stream.getUri(stream));
					sb.append('\n');
				}
				continue;
			}

			sb.append(str);
			sb.append('\n');
		}

		return sb.toString();
	}

	public static Interceptor<String> createIndependentSegments() {
		return new IndependentSegments();
	}

	public static HlsMasterPlaylistInterceptor withCodecHints(CodecHint... codecHints) {
		return new HlsMasterPlaylistInterceptor(new CodecsInserter(codecHints));
	}

	public static Interceptor<String> withEmbeddedSubtitles(List<MediaText> embeddedSubtitles) {
		return new EmbeddedSubtitles(embeddedSubtitles);
	}

	public static List<Stream> sortByBandwidthAscending(List<Stream> streams) {
		// The long difference is cast to int, so bandwidth gaps beyond the int range can wrap and
		// invert the order.
		Collections.sort(streams, (lhs, rhs) -> (int) (lhs.getBandwidth() - rhs.getBandwidth()));
		return streams;
	}

	public static List<Stream> sortByBandwidthDescending(List<Stream> streams) {
		Collections.sort(streams, (lhs, rhs) -> (int) (rhs.getBandwidth() - lhs.getBandwidth()));
		return streams;
	}

	public static HlsMasterPlaylistInterceptor pickByBandwidth(int bandwidth) {
		return pickByResolution(-1, bandwidth);
	}

	public static HlsMasterPlaylistInterceptor pickByResolution(int videoHeight, long bandwidth) {
		return new HlsMasterPlaylistInterceptor(new PickInterceptor(videoHeight, bandwidth));
	}

	public static HlsMasterPlaylistInterceptor bringToTop(long bandwidth) {
		return new HlsMasterPlaylistInterceptor(new BringToTopReorderer(bandwidth));
	}

	public static HlsMasterPlaylistInterceptor filterByResolutionRange(int floor, int ceiling) {
		return new HlsMasterPlaylistInterceptor(streams -> {
			List<Stream> filtered = new ArrayList<>(streams.size());
			for (Stream stream : streams) {
				int shortestSide = Math.min(stream.getWidth(), stream.getHeight());
				// Streams without a parsable resolution (negative side) are always kept, so
				// audio-only variants survive the filter; if nothing matches, the input is
				// returned unchanged rather than an empty list.
				if (shortestSide < 0 || (floor <= shortestSide && shortestSide <= ceiling)) {
					filtered.add(stream);
				}
			}
			if (filtered.isEmpty()) {
				return streams;
			} else {
				return filtered;
			}

		});
	}

	public static HlsMasterPlaylistInterceptor createTrickAudioIntoVideo() {
		return new HlsMasterPlaylistInterceptor(new TrickAudioIntoVideoInterceptor());
	}

	public static final class EmbeddedSubtitles implements Interceptor<String> {

		private final List<MediaText> subtitles;

		public EmbeddedSubtitles(List<MediaText> subtitles) {
			if (subtitles == null) {
				this.subtitles = Collections.emptyList();
			} else {
				this.subtitles = subtitles;
			}
		}

		private String insertSubtitleTags(String source) throws IOException {
			final BufferedReader reader = new BufferedReader(new StringReader(source));
			final StringBuilder sb = new StringBuilder(source.length() + 30);
			boolean inserted = false;
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					break;
				}
				line = line.trim();
				if (!inserted && line.startsWith(STREAM_INF_TAG)) {
					inserted = true;
					for (MediaText track : subtitles) {
						sb.append(subtitleTag(track)).append('\n');
					}
				}
				sb.append(line).append('\n');
			}
			if (inserted) {
				source = sb.toString();
			}
			return source;
		}

		private static String subtitleTag(MediaText track) {
			return "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"webvtt\"" + //$NON-NLS-1$
					",NAME=\"" + track.getDisplayName() + "\"" + //$NON-NLS-1$//$NON-NLS-2$
					",LANGUAGE=\"" + track.getLanguage() + "\"" + //$NON-NLS-1$//$NON-NLS-2$
					",URI=\"" + track.getUri() + "\""; //$NON-NLS-1$//$NON-NLS-2$
		}

		@Override
		public String process(String source) {
			try {
				return insertSubtitleTags(source);
			} catch (IOException e) {
				e.printStackTrace();
				return source;
			}
		}
	}

	/**
	 * Adds the independent-segments tag just before the first variant tag, unless the playlist
	 * already contains it.
	 */
	public static final class IndependentSegments implements Interceptor<String> {

		private static final String INDEPENDENT_SEGMENTS_TAG = "#EXT-X-INDEPENDENT-SEGMENTS";

		private String insertIndependentSegmentsTag(String source) throws IOException {
			final BufferedReader reader = new BufferedReader(new StringReader(source));
			final StringBuilder sb = new StringBuilder(source.length() + 30);
			boolean inserted = false;
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					break;
				}
				line = line.trim();
				if (!inserted && line.startsWith(STREAM_INF_TAG)) {
					inserted = true;
					sb.append(INDEPENDENT_SEGMENTS_TAG).append('\n');
				} else if (line.startsWith(INDEPENDENT_SEGMENTS_TAG)) {
					return source;
				}
				sb.append(line).append('\n');
			}
			if (inserted) {
				source = sb.toString();
			}
			return source;
		}

		@Override
		public String process(String source) {
			try {
				return insertIndependentSegmentsTag(source);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return source;
		}
	}

	public static final class CodecsInserter implements Interceptor<List<Stream>> {
		private final CodecHint[] codecHints;

		public CodecsInserter(CodecHint... codecHints) {
			this.codecHints = codecHints;
		}

		@Override
		public List<Stream> process(List<Stream> streams) {
			for (Stream stream : streams) {
				// Variants that already declare codecs keep them; otherwise the first hint whose
				// range contains the height is appended.
				if (Stream.getAttributes(stream).contains("CODECS=")) {
					continue;
				}

				String newAtt = stream.getAttributes();
				for (CodecHint codecHint : codecHints) {
					if (!codecHint.matchesHeight(stream.getHeight())) {
						continue;
					}

					if (!newAtt.endsWith(",")) {
						newAtt += ",";
					}
					newAtt += "CODECS=\"" + codecHint.codec + "\"";
					break;
				}

				Stream.setAttributes(stream, newAtt);
			}
			return streams;
		}
	}

	public static final class CodecHint {
		public final int minHeight;
		public final int maxHeight;
		public final String codec;

		public CodecHint(int min, int max, String codec) {
			this.minHeight = min;
			this.maxHeight = max;
			this.codec = codec;
		}

		public static CodecHint createWithTolerance(int height, int tolerance, String codec) {
			return new CodecHint(height - tolerance, height + tolerance, codec);
		}

		public static CodecHint createExact(int height, String codec) {
			return new CodecHint(height, height, codec);
		}

		public boolean matchesHeight(int height) {
			return minHeight <= height && maxHeight >= height;
		}
	}

	/**
	 * Gives the first variant with no RESOLUTION attribute a tiny fake resolution so it is treated
	 * as video. Returns null, which aborts reordering, when there is no such variant or no real
	 * video variant.
	 */
	public static final class TrickAudioIntoVideoInterceptor implements Interceptor<List<Stream>> {

		@Override
		public List<Stream> process(List<Stream> streams) {
			int audioIndex = -1;
			int index = 0;
			int numOfVideos = 0;

			for (Stream stream : streams) {
				int width = stream.getWidth();
				int height = stream.getHeight();

				if (width > 0 && height > 0) {
					numOfVideos++;
				} else if (width < 0 && height < 0 && audioIndex < 0 && !Stream.getAttributes(stream).contains(RESOLUTION_PREFIX)) {
					audioIndex = index;
				}
				index++;
			}

			if (audioIndex == -1) {
				return null;
			}
			if (numOfVideos == 0) {
				return null;
			}

			int tricFakeWidth = 96;
			int tricFakeHeight = 54;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				try {
					// The resolution of audio trick is decided by h264 codec (avc1)
					MediaCodecInfo info = MediaCodecUtil.getDecoderInfo("video/avc", false, false); //$NON-NLS-1$
					if (info != null) {
						CodecCapabilities capabilities = info.capabilities;
						if (capabilities != null) {
							VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
							if (videoCapabilities != null) {
								// Uses the smallest size the AVC decoder supports, falling back to
								// 96x54 when the query is unavailable or fails.
								tricFakeWidth = videoCapabilities.getSupportedWidths().getLower();
								tricFakeHeight = videoCapabilities.getSupportedHeights().getLower();
							}
						}
					}
				} catch (Exception e) {
					// keep the default size
				}
			}

			Stream stream = streams.get(audioIndex);
			String newAtt = Stream.getAttributes(stream) + "," + RESOLUTION_PREFIX + tricFakeWidth + "x" + tricFakeHeight; //$NON-NLS-1$ //$NON-NLS-2$
			Stream.setAttributes(stream, newAtt);

			ArrayList<Stream> newStreams = new ArrayList<>(streams);
			newStreams.set(audioIndex, stream);

			return newStreams;
		}
	}

	public static final class PickInterceptor implements Interceptor<List<Stream>> {
		private final int videoHeight;
		private final long bandwidth;

		public PickInterceptor(long bandwidth) {
			this(-1, bandwidth);
		}

		public PickInterceptor(int videoHeight, long bandwidth) {
			this.videoHeight = videoHeight;
			this.bandwidth = bandwidth;
		}

		@Override
		public List<Stream> process(List<Stream> streams) {
			Stream stream = pickStream(streams, videoHeight, bandwidth);
			if (stream == null) {
				return streams;
			}

			// Keeps only the picked stream; with an empty list nothing is picked and the list is
			// returned as is.
			streams.clear();
			streams.add(stream);

			return streams;
		}
	}

	public static final class BringToTopReorderer implements Interceptor<List<Stream>> {
		private final int videoHeight;
		private final long bandwidth;

		public BringToTopReorderer(long bandwidth) {
			this(-1, bandwidth);
		}

		public BringToTopReorderer(int videoHeightRequested, long bandwidthRequested) {
			this.videoHeight = videoHeightRequested;
			this.bandwidth = bandwidthRequested;
		}

		@Override
		public List<Stream> process(List<Stream> streams) {
			Stream stream = pickStream(streams, videoHeight, bandwidth);
			if (stream == null) {
				return streams;
			}

			streams.remove(stream);
			streams.add(0, stream);

			return streams;
		}
	}

	public static class Stream {
		/**
		 * -1 means not yet parsed; a playlist value that equals -1 would be reparsed each time.
		 * Stays -1 when no BANDWIDTH attribute is found.
		 */
		private long cachedBandwidth = -1;
		/**
		 * MIN_VALUE marks not parsed yet; -1 after parsing means absent or malformed.
		 */
		private int width = Integer.MIN_VALUE;
		private int height = Integer.MIN_VALUE;

		private String uri;
		private String attributes;

		private Stream() {

		}

		private boolean parseResolution() {
			if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
				int beginIndex = attributes.indexOf(RESOLUTION_PREFIX);
				if (beginIndex < 0) {
					height = width = -1;
					return true;
				}

				beginIndex += RESOLUTION_PREFIX.length();
				final String substr = attributes.substring(beginIndex);
				final int lastIndex = substr.indexOf(',');

				// Example: "RESOLUTION=1280x720,CODECS=..." gives "1280x720" split into 1280 and
				// 720.
				String[] nums = (lastIndex > 0 ? substr.substring(0, lastIndex) : substr).split("x"); //$NON-NLS-1$
				try {
					width = Integer.parseInt(nums[0]);
				} catch (Exception e) {
					width = -1;
				}
				try {
					height = Integer.parseInt(nums[1]);
				} catch (Exception e) {
					height = -1;
				}
			}
			return true;

		}

		public static String getUri(Stream stream) {
			return stream.uri;
		}

		public static String setUri(Stream m, String uri) {
			m.uri = uri;
			return uri;
		}

		public static String getAttributes(Stream m) {
			return m.attributes;
		}

		public static String setAttributes(Stream m, String attributes) {
			m.attributes = attributes;
			return attributes;
		}

		public String getAttributes() {
			return attributes;
		}

		public String getUri() {
			return uri;
		}

		public long getBandwidth() {
			if (cachedBandwidth != -1) {
				return cachedBandwidth;
			}
			Matcher matcher = BANDWIDTH_PATTERN.matcher(attributes);
			if (matcher.find()) {
				if (matcher.groupCount() == 1) {
					String bandwidthString = matcher.group(1);
					if (bandwidthString != null) {
						try {
							cachedBandwidth = Long.parseLong(bandwidthString);
						} catch (Exception e) {
							cachedBandwidth = 0;
						}
					} else {
						cachedBandwidth = 0;
					}
				}
			}
			return cachedBandwidth;
		}

		public int getHeight() {
			if (parseResolution()) {
				return height;
			}
			return -1;
		}

		public int getWidth() {
			if (parseResolution()) {
				return width;
			}
			return -1;
		}
	}
}
