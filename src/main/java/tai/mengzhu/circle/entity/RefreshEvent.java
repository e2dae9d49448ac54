package tai.mengzhu.circle.entity;

/**
 * Posted when the notes have changed.
 */
public class RefreshEvent {
}
