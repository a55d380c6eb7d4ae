package passcode.reset.chat
