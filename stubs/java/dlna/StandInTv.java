// Stand-in for the DLNA cast library (not served): a TV (a media renderer) on the stand-in network; it records what it is asked to play.
package dlna;

import cast.CastObject;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;

public class StandInTv extends Device<String, StandInTv, Object> {
    /** The URI and title of what it was last asked to play; null until then. */
    public volatile String playingUri;
    public volatile String playingTitle;

    public StandInTv(String friendlyName) {
        super(new DeviceDetails(friendlyName));
    }

    void play(CastObject media) {
        playingUri = media.getUri();
        playingTitle = media.getName();
    }
}
