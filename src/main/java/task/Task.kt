package task

/** One step of a queue of work that a TaskCallback follows. */
interface Task
