package app.verbs;

public class StateMachine {

	public State state = State.BEFORE_START;
	
	public enum State {
		BEFORE_START,
		AWAITING_CATCH,
		PROCESSING_ANSWER,
		PAUSED,
		GAME_OVER;
	}
	
	public StateListener listener;

	public StateMachine(StateListener listener) {
		super();
		this.listener = listener;
	}
	
	/**
	 * The listener gets the previous and new state while this lock is held.
	 */
	public void setState(State st) {
		synchronized (this) {
			State prevState = state;
			state = st;
			listener.onStateChanged(prevState, st);
		}
	}
	
	public static interface StateListener {
		void onStateChanged(State oldState, State newState);
	}
	
}
