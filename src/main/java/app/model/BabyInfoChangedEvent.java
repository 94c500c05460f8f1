package app.model;

/**
 * EventBus event posted after the baby's profile (name, sex, birthday) has been saved.
 */
public class BabyInfoChangedEvent {
}
