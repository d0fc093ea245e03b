/*
 * Empty PushReporter subclass, used as the repository type of MessageViewModel.
 */
package app.message.model;

import app.push2.PushReporter;

public class MessageModel extends PushReporter {
}
