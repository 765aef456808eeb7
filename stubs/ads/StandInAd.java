// Stand-in for the ad network (ads are not rebuilt here): no network and no SDK. An ad loads at
// once when asked, says whether it is loaded, and when shown prints that it was shown and loads
// the next one.
package ads;

public class StandInAd {
	private final String kind;
	private boolean loaded;

	public StandInAd(String kind) {
		this.kind = kind;
	}

	public void load() {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		System.out.println("Stand-in " + kind + " ad shown");
		load();
	}
}
