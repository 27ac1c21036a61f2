/*
 * Runs on the TopicRequest's handler and passes topic to topicListener, doing nothing when no
 * listener is set.
 */
package ixlanex.gmc.bus.fetch;

final class TopicNotifier implements Runnable {
    final TopicRequest request;

    TopicNotifier(TopicRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.topicListener != null) {
            this.request.topicListener.onTopicLoaded(this.request.topic);
        }
    }
}
