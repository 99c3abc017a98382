// Stand-in for metalib: how x places a drawn thing.
package su.ixneren.lib.api.fonts;

public enum PlaceType {
    DEFAULT, CENTERED
}
