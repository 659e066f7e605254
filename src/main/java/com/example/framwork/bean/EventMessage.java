package com.example.framwork.bean;

public class EventMessage {
    private final int type;

    public EventMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
