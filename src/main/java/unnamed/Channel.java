/*
 * An immutable station: the address its player opens and the name the list shows.
 */
package unnamed;

public final class Channel {
	private final String streamUrl;
	private final String name;

	public Channel(String streamUrl, String name) {
		this.streamUrl = streamUrl;
		this.name = name;
	}

	public String getStreamUrl() {
		return streamUrl;
	}

	public String getName() {
		return name;
	}
}
